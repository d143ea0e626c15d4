/*
 * Holds one user's username, full name and profile picture URL. They are set once in the
 * constructor and only read afterwards, since there are no setters.
 */
package com.telvalio.zara.instaspy.wrapper;

public class UserModel {
    private String username;
    private String full_name;
    private String profile_pic_url;

    public UserModel(String username, String full_name, String profile_pic_url) {
        this.username = username;
        this.full_name = full_name;
        this.profile_pic_url = profile_pic_url;
    }

    public String getUsername() {
        return username;
    }

    public String getFull_name() {
        return full_name;
    }

    public String getProfile_pic_url() {
        return profile_pic_url;
    }
}
