package com.renratra.axion.bdcirt;

/**
 * One post of a list, as the server sends it: its id, date, title and image URL.
 */
public class post_item_setter_getter {
    private String id, post_date, post_title, post_img;

    public post_item_setter_getter(String id, String post_date, String post_title, String post_img) {
        this.id = id;
        this.post_date = post_date;
        this.post_title = post_title;
        this.post_img = post_img;
    }

    public String get_id() {
        return id;
    }

    public String get_post_date() {
        return post_date;
    }

    public String get_post_title() {
        return post_title;
    }

    public String get_post_img() {
        return post_img;
    }
}
