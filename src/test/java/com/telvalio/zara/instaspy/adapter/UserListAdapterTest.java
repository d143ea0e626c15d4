/*
 * Tests UserListAdapter inside a Robolectric activity. Each test builds users, sets the adapter on
 * a ListView shown as content, and drains the main looper so rows are laid out. It then reads each
 * row's view holder. Native graphics mode lets bitmaps be encoded, decoded and read pixel by
 * pixel.
 */
package com.telvalio.zara.instaspy.adapter;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sun.net.httpserver.HttpServer;
import com.telvalio.zara.instaspy.wrapper.UserModel;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserListAdapterTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final ListView list = new ListView(activity);

    private static ArrayList<UserModel> users(String... urls) {
        ArrayList<UserModel> users = new ArrayList<>();
        // Numbers come from the list size before each add, so the second user is "user1" with
        // "Name 1".
        for (String url : urls) users.add(new UserModel("user" + users.size(), "Name " + users.size(), url));
        return users;
    }

    private UserListAdapter show(int showCount, String... urls) {
        UserListAdapter adapter = new UserListAdapter(activity, users(urls), showCount);
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Idling runs the pending layout; without it the ListView has no children for row to read.
        shadowOf(getMainLooper()).idle();
        return adapter;
    }

    private UserListAdapter.ViewHolder row(int position) {
        // Child i matches adapter position i only because these tests never scroll the list.
        return (UserListAdapter.ViewHolder) list.getChildAt(position).getTag();
    }

    @Test
    public void rowsShowNumberUsernameAndFullName() {
        // Empty URLs keep the placeholder picture, and a show count of 3 leaves all three rows
        // unblurred.
        show(3, "", "", "");
        for (int i = 0; i < 3; i++) {
            assertEquals((i + 1) + " user" + i + " Name " + i,
                    row(i).countNumber.getText() + " " + row(i).tvUsername.getText() + " " + row(i).tvFullname.getText());
        }
    }

    @Test
    public void unbindClearsTheFieldsOnce() {
        show(1, "");
        UserListAdapter.ViewHolder holder = row(0);
        // Binding the holder again yields an Unbinder, used to check that unbind nulls all six
        // bound fields.
        Unbinder unbinder = ButterKnife.bind(holder, list.getChildAt(0));
        unbinder.unbind();
        assertArrayEquals(new Object[6], new Object[] {holder.countNumber, holder.profilePicList,
                holder.tvUsername, holder.tvFullname, holder.contentLl, holder.ivBlur});
        assertThrows(IllegalStateException.class, unbinder::unbind);
    }

    @Test
    public void pictureLoadsFromItsUrlAndAnEmptyUrlKeepsThePlaceholder() throws Exception {
        // Port 0 lets the system choose a free port, which is read back to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 0);
            // Serves a 5 by 3 PNG to every request; a length of 0 means a chunked body, ended by
            // close.
            Bitmap.createBitmap(5, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 0, exchange.getResponseBody());
            exchange.close();
        });
        server.start();
        show(2, "http://127.0.0.1:" + server.getAddress().getPort() + "/", "");
        // Loading is asynchronous. Each of up to 100 rounds sleeps 50 ms for the network and
        // advances the looper 250 ms so posted results run, stopping once row 0 holds a
        // BitmapDrawable.
        for (int i = 0; i < 100 && !(row(0).profilePicList.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        server.stop(0);
        assertEquals(5, ((BitmapDrawable) row(0).profilePicList.getDrawable()).getBitmap().getWidth());
        assertTrue(row(1).profilePicList.getDrawable() instanceof GradientDrawable);
    }

    @Test
    public void rowsFromShowCountOnAreBlurred() {
        // With show count 1, row 0 keeps its content, while rows 1 and 2 swap it for the blur
        // image.
        show(1, "", "", "");
        assertEquals(View.VISIBLE, row(0).contentLl.getVisibility());
        assertEquals(View.GONE, row(0).ivBlur.getVisibility());
        for (int i = 1; i < 3; i++) {
            assertEquals(View.GONE, row(i).contentLl.getVisibility());
            assertEquals(View.VISIBLE, row(i).ivBlur.getVisibility());
            // A sharp snapshot keeps black text.
            Bitmap blur = ((BitmapDrawable) row(i).ivBlur.getDrawable()).getBitmap();
            for (int x = 0; x < blur.getWidth(); x++) {
                // The low byte is the blue channel; a value above 128 at every pixel means no dark
                // text survives.
                for (int y = 0; y < blur.getHeight(); y++) assertTrue((blur.getPixel(x, y) & 0xff) > 128);
            }
        }
    }

    @Test
    public void notifyMeRedrawsWithTheNewListAndShowCount() {
        // Starts with show count 0 and two users, then swaps in three users and show count 3, so
        // row 1 becomes visible.
        show(0, "", "").notifyMe(users("", "", ""), 3);
        shadowOf(getMainLooper()).idle();
        assertEquals(3, list.getCount());
        assertEquals(View.VISIBLE, row(1).contentLl.getVisibility());
    }
}
