/*
 * Copies the view ids used by the app's layouts from R into constants, one per id, each named
 * exactly as its R.id field. Code that can't or doesn't refer to R directly reads ids from here.
 * Renaming or removing an id in a layout stops this class from compiling until the matching line
 * is changed too.
 */
package com.zalrobex.capricornsecret;

/**
 * Resource ids of the app's views, each the value aapt gave it in R.
 */
public final class ViewIds {

    /**
     * Each value is read from R when the class loads, so it always equals the current R.id value.
     */
    public static final int btn_start = R.id.btn_start;
    public static final int cl_card = R.id.cl_card;
    public static final int cl_card_left = R.id.cl_card_left;
    public static final int cl_card_mid = R.id.cl_card_mid;
    public static final int cl_card_right = R.id.cl_card_right;
    public static final int cl_compatibility = R.id.cl_compatibility;
    public static final int iv_avatar = R.id.iv_avatar;
    public static final int iv_card_center_left = R.id.iv_card_center_left;
    public static final int iv_card_center_right = R.id.iv_card_center_right;
    public static final int iv_close = R.id.iv_close;
    public static final int iv_compass = R.id.iv_compass;
    public static final int iv_horoscope = R.id.iv_horoscope;
    public static final int iv_icon = R.id.iv_icon;
    public static final int ll_card_des = R.id.ll_card_des;
    public static final int ll_contact_us = R.id.ll_contact_us;
    public static final int ll_privacy = R.id.ll_privacy;
    public static final int ll_rate = R.id.ll_rate;
    public static final int ll_share = R.id.ll_share;
    public static final int lottie_ani_witch = R.id.lottie_ani_witch;
    public static final int main_root = R.id.main_root;
    public static final int main_viewpager = R.id.main_viewpager;
    public static final int pbLoadProgress = R.id.pbLoadProgress;
    public static final int radar_chart = R.id.radar_chart;
    public static final int rating = R.id.rating;
    public static final int recyclerView = R.id.recyclerView;
    public static final int rg_main = R.id.rg_main;
    public static final int sblayout = R.id.sblayout;
    public static final int scrollView = R.id.scrollView;
    public static final int toolbar = R.id.toolbar;
    public static final int tv_card_des_left = R.id.tv_card_des_left;
    public static final int tv_card_des_right = R.id.tv_card_des_right;
    public static final int tv_card_title_left = R.id.tv_card_title_left;
    public static final int tv_card_title_right = R.id.tv_card_title_right;
    public static final int tv_compatibility_content = R.id.tv_compatibility_content;
    public static final int tv_compatibility_content_type = R.id.tv_compatibility_content_type;
    public static final int tv_day = R.id.tv_day;
    public static final int tv_des = R.id.tv_des;
    public static final int tv_event = R.id.tv_event;
    public static final int tv_horoscope_date = R.id.tv_horoscope_date;
    public static final int tv_horoscope_name = R.id.tv_horoscope_name;
    public static final int tv_month = R.id.tv_month;
    public static final int tv_name = R.id.tv_name;
    public static final int tv_title = R.id.tv_title;
    public static final int webView = R.id.webView;

}
