/*
 * Holds one set of user-interface labels and messages decoded by Gson from a JSON object, with one
 * private String field for each key named in a @SerializedName annotation. The class has no
 * setters and no constructor of its own, so the fields are filled only by deserialization. Each
 * getter returns the decoded text when it is non-null and non-empty, and otherwise returns a fixed
 * English literal. A key that is absent, null or "" therefore falls back, so a freshly constructed
 * instance gives the built-in English text from every getter except getCurrent_expired, whose
 * fallback is empty. Implementing Serializable lets the whole label set travel through Java
 * serialization as one object.
 */
package com.example.unitv.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson matches JSON keys against the annotation strings, not the field names, so a field can be
 * renamed freely but its annotation text must keep the server's exact key. If two fields carried
 * the same annotation string, Gson would reject the class when it builds its adapter.
 */
public class WordModels implements Serializable {

    /**
     * Gson assigns only the fields whose keys appear in the JSON, so without a "device_key" entry
     * this stays null until read, and getDevice_key substitutes "Device Key".
     */
    @SerializedName("device_key")
    private String device_key;
    /**
     * trial_ended, str_trial_description and to_continue are three independent keys. A translation
     * can supply any subset of them, and the missing ones still show their English fallbacks.
     */
    @SerializedName("trial_ended")
    private String trial_ended;
    @SerializedName("str_trial_description")
    private String str_trial_description;
    /**
     * The JSON key "yes" is stored in str_yes and read through getStr_yes, so a search for a field
     * or getter named yes finds nothing.
     */
    @SerializedName("yes")
    private String str_yes;
    @SerializedName("select_theme")
    private String select_theme;
    /**
     * change_language and select_theme are separate keys from change_theme further down, and each
     * falls back on its own English wording.
     */
    @SerializedName("change_language")
    private String change_language;
    @SerializedName("contact")
    private String contact;
    @SerializedName("str_more_episodes")
    private String str_more_episodes;
    @SerializedName("to_continue")
    private String to_continue;
    /**
     * The getter's fallback for to_add_manage ends with "use following values on website.",
     * leaving the values themselves to be shown by whatever displays this text.
     */
    @SerializedName("to_add_manage")
    private String to_add_manage;
    @SerializedName("str_my_group")
    private String str_my_group;
    /**
     * The getter's fallback for scan_code is "To add playlist scan the QR or visit", which has no
     * trailing space or punctuation.
     */
    @SerializedName("scan_code")
    private String scan_code;
    /**
     * put_m3u_link and add_correct_alert are two separate messages with separate keys, so
     * supplying one does not change the other.
     */
    @SerializedName("put_m3u_link")
    private String put_m3u_link;
    @SerializedName("add_correct_alert")
    private String add_correct_alert;
    @SerializedName("cancel")
    private String cancel;
    /**
     * Plain label text for the MAC address row. The getter falls back to "Mac Address", with this
     * capitalisation.
     */
    @SerializedName("mac_address")
    private String mac_address;
    @SerializedName("stop_playback")
    private String stop_playback;
    @SerializedName("add_playlist")
    private String add_playlist;
    /**
     * change_my_group and edit_group_name are distinct entries. The second falls back to a full
     * instruction sentence, not a short label.
     */
    @SerializedName("change_my_group")
    private String change_my_group;
    @SerializedName("edit_group_name")
    private String edit_group_name;
    /**
     * remove_favorites and add_to_favorite form a pair of labels. The favorite key further down is
     * a third, separate label.
     */
    @SerializedName("remove_favorites")
    private String remove_favorites;
    @SerializedName("add_to_favorite")
    private String add_to_favorite;
    @SerializedName("edit")
    private String edit;
    @SerializedName("lock")
    private String lock;
    /**
     * The key "play" falls back to "Watch Now" in getPlay, not to the word play, so the label is
     * two words whenever the key is missing.
     */
    @SerializedName("play")
    private String play;
    @SerializedName("rename")
    private String rename;
    @SerializedName("all")
    private String all;
    /**
     * select_all and clear_all are paired keys, and clear_all falls back to "Deselect All" rather
     * than anything about clearing.
     */
    @SerializedName("select_all")
    private String select_all;
    @SerializedName("clear_all")
    private String clear_all;
    /**
     * cast, director, age and length, together with rating further down, have fallbacks that end
     * with a colon. A value supplied by JSON is returned exactly as sent, with or without that
     * colon.
     */
    @SerializedName("cast")
    private String cast;
    @SerializedName("director")
    private String director;
    @SerializedName("age")
    private String age;
    @SerializedName("length")
    private String length;
    /**
     * delete and str_delete are separate keys whose fallbacks are both "Delete", so each must be
     * translated on its own even though the English text is identical.
     */
    @SerializedName("delete")
    private String delete;
    @SerializedName("no_episode")
    private String no_episode;
    @SerializedName("no")
    private String no;
    @SerializedName("no_subtitle")
    private String no_subtitle;
    /**
     * The key "no_epg_avaliable" is matched letter for letter. A JSON entry spelled any other way
     * leaves this null, and the English fallback is used.
     */
    @SerializedName("no_epg_avaliable")
    private String no_epg_avaliable;
    @SerializedName("username")
    private String username;
    @SerializedName("password")
    private String password;
    /**
     * confirm_password is the label, while confirm_pass_not_matched and confirm_pass_cant_empty
     * further down are the related error messages, each with its own key.
     */
    @SerializedName("confirm_password")
    private String confirm_password;
    @SerializedName("change_theme")
    private String change_theme;
    @SerializedName("change_playlist")
    private String change_playlist;
    /**
     * The key "reload_portal" falls back to the single word "Reload". portal_loaded_successfully
     * further down holds the matching success message.
     */
    @SerializedName("reload_portal")
    private String reload_portal;
    @SerializedName("delete_playlist")
    private String delete_playlist;
    @SerializedName("select_device_type")
    private String select_device_type;
    @SerializedName("put_password")
    private String put_password;
    /**
     * put_pin_code, put_password and put_username are three parallel prompts. Their fallbacks all
     * begin "Please put" and end with a full stop.
     */
    @SerializedName("put_pin_code")
    private String put_pin_code;
    @SerializedName("favorite")
    private String favorite;
    @SerializedName("ok")
    private String ok;
    @SerializedName("confirm_pass_not_matched")
    private String confirm_pass_not_matched;
    @SerializedName("confirm_pass_cant_empty")
    private String confirm_pass_cant_empty;
    @SerializedName("put_username")
    private String put_username;
    @SerializedName("user_incorrect")
    private String user_incorrect;
    @SerializedName("pass_incorrect")
    private String pass_incorrect;
    /**
     * retry is a plain one-word button label, falling back to "Retry".
     */
    @SerializedName("retry")
    private String retry;
    @SerializedName("delete_cache")
    private String delete_cache;
    /**
     * This is the longest key name in the class, and it is matched exactly like the others. Its
     * getter's name mirrors the key word for word.
     */
    @SerializedName("select_categories_you_want_to_hide")
    private String select_categories_you_want_to_hide;
    /**
     * live and live_tv further down are separate keys, with fallbacks "Live" and "Live TV".
     */
    @SerializedName("live")
    private String live;
    @SerializedName("series")
    private String series;
    @SerializedName("no_connection")
    private String no_connection;
    @SerializedName("check_internet")
    private String check_internet;
    /**
     * subtitel_background, subtitel_color and subtitel_size are matched exactly as written, and
     * their getters carry the same spelling. The keys subtitle and subtitle_settings further down
     * are spelled differently and are separate entries.
     */
    @SerializedName("subtitel_background")
    private String subtitel_background;
    @SerializedName("subtitel_color")
    private String subtitel_color;
    @SerializedName("subtitel_size")
    private String subtitel_size;
    @SerializedName("settings")
    private String settings;
    /**
     * add_m3u and enter_m3u are distinct keys, falling back to "Add M3U URL" and "Enter M3U".
     */
    @SerializedName("add_m3u")
    private String add_m3u;
    @SerializedName("select")
    private String select;
    @SerializedName("enter_m3u")
    private String enter_m3u;
    @SerializedName("no_channels")
    private String no_channels;
    @SerializedName("str_search_channels")
    private String str_search_channels;
    @SerializedName("no_movies")
    private String no_movies;
    /**
     * clear_movie_header and clear_series_header, together with clear_channel_header much further
     * down, share one sentence pattern in their fallbacks and differ only in the noun.
     */
    @SerializedName("clear_movie_header")
    private String clear_movie_header;
    @SerializedName("find_movie")
    private String find_movie;
    @SerializedName("no_series")
    private String no_series;
    @SerializedName("clear_series_header")
    private String clear_series_header;
    /**
     * The fallback for this key speaks of lock channels in the plural.
     */
    @SerializedName("str_no_lock_channels")
    private String str_no_lock_channels;
    /**
     * The three hide_*_category keys pair with select_categories_you_want_to_hide above. Each
     * falls back to a "Hide ... Categories" title.
     */
    @SerializedName("hide_live_category")
    private String hide_live_category;
    @SerializedName("hide_vod_category")
    private String hide_vod_category;
    @SerializedName("hide_series_category")
    private String hide_series_category;
    @SerializedName("enjoy_tv")
    private String enjoy_tv;
    /**
     * version and expire_date are label texts only; nothing in this class holds an actual version
     * number or date.
     */
    @SerializedName("version")
    private String version;
    @SerializedName("expire_date")
    private String expire_date;
    @SerializedName("skip")
    private String skip;
    /**
     * time_format is the heading, and the choices are the separate _12_hour_format and
     * _24_hour_format keys further down.
     */
    @SerializedName("time_format")
    private String time_format;
    @SerializedName("no_information")
    private String no_information;
    @SerializedName("pin_incorrect")
    private String pin_incorrect;
    @SerializedName("movies")
    private String movies;
    @SerializedName("str_group_name")
    private String str_group_name;
    @SerializedName("str_contain_this_name")
    private String str_contain_this_name;
    @SerializedName("str_complete")
    private String str_complete;
    /**
     * The fallbacks for str_mark_channels and str_group_string contain an embedded newline, so a
     * view that honours \n shows them on two lines.
     */
    @SerializedName("str_mark_channels")
    private String str_mark_channels;
    @SerializedName("new_pass_cant_empty")
    private String new_pass_cant_empty;
    /**
     * new_pass_length holds only message text. Its fallback mentions a length of 4, but nothing in
     * this class enforces any length.
     */
    @SerializedName("new_pass_length")
    private String new_pass_length;
    @SerializedName("str_confirm")
    private String str_confirm;
    @SerializedName("str_group_string")
    private String str_group_string;
    @SerializedName("str_restart")
    private String str_restart;
    /**
     * The key "change_layout" is read by getChangeLayout, which is written in camel case, unlike
     * every other getter name here.
     */
    @SerializedName("change_layout")
    private String change_layout;
    @SerializedName("str_add_groups")
    private String str_add_groups;
    /**
     * str_add_channel and str_add_channels further down are different keys. Their fallbacks differ
     * by a leading "+ ", giving "+ Add Channel" versus "Add Channel".
     */
    @SerializedName("str_add_channel")
    private String str_add_channel;
    @SerializedName("str_continue")
    private String str_continue;
    @SerializedName("str_delete")
    private String str_delete;
    @SerializedName("play_back_error")
    private String play_back_error;
    @SerializedName("exit")
    private String exit;
    /**
     * vlc_player and mx_player fall back to player names written out in full in their getters.
     * external_player and install_external_player further down are generic labels with their own
     * keys.
     */
    @SerializedName("vlc_player")
    private String vlc_player;
    /**
     * The clear_history_* and no_recently_* keys come in movie, series and channel triples.
     * recent_channels_removed below exists only for channels.
     */
    @SerializedName("clear_history_movies")
    private String clear_history_movies;
    @SerializedName("no_recently_movies")
    private String no_recently_movies;
    @SerializedName("clear_history_series")
    private String clear_history_series;
    @SerializedName("no_recently_series")
    private String no_recently_series;
    @SerializedName("clear_history_channels")
    private String clear_history_channels;
    @SerializedName("no_recently_channels")
    private String no_recently_channels;
    @SerializedName("recent_channels_removed")
    private String recent_channels_removed;
    @SerializedName("str_add_channels")
    private String str_add_channels;
    @SerializedName("playback_description")
    private String playback_description;
    @SerializedName("mx_player")
    private String mx_player;
    @SerializedName("enable_subtitles")
    private String enable_subtitles;
    /**
     * sort_a_z and sort_z_a fall back to "Order by A-Z" and "Order by Z-A", matching the wording
     * of the order_by_* keys further down.
     */
    @SerializedName("sort_a_z")
    private String sort_a_z;
    @SerializedName("sort_z_a")
    private String sort_z_a;
    /**
     * The key "string_default" falls back to "Default", which is a different entry from the key
     * "default" two fields below.
     */
    @SerializedName("string_default")
    private String string_default;
    @SerializedName("str_edit_playlist")
    private String str_edit_playlist;
    @SerializedName("fill_screen")
    private String fill_screen;
    @SerializedName("fit_screen")
    private String fit_screen;
    /**
     * "default" is a Java keyword and cannot name a field, so it is stored as d_efault. It is read
     * by getDefault_resolution, whose fallback is "Default Resolution".
     */
    @SerializedName("default")
    private String d_efault;
    @SerializedName("external_player")
    private String external_player;
    /**
     * play_back_error is the title and play_back_error_description is the body of a playback
     * error. Each has its own key and its own fallback.
     */
    @SerializedName("play_back_error_description")
    private String play_back_error_description;
    @SerializedName("update_now")
    private String update_now;
    @SerializedName("install_external_player")
    private String install_external_player;
    @SerializedName("want_external_player")
    private String want_external_player;
    @SerializedName("activate_success")
    private String activate_success;
    @SerializedName("exit_description")
    private String exit_description;
    /**
     * mac_activated, tv_is_trial and tv_mac_expired are three account-state messages. Their
     * fallbacks all begin with "Your MAC is".
     */
    @SerializedName("mac_activated")
    private String mac_activated;
    @SerializedName("tv_is_trial")
    private String tv_is_trial;
    @SerializedName("tv_mac_expired")
    private String tv_mac_expired;
    @SerializedName("app_is_up_to_date")
    private String app_is_up_to_date;
    /**
     * The three auto_update_* keys and automatic are independent strings. The "2day" in one key
     * name is matched as written.
     */
    @SerializedName("auto_update_everytime")
    private String auto_update_everytime;
    @SerializedName("auto_update_everyday")
    private String auto_update_everyday;
    @SerializedName("auto_update_2day")
    private String auto_update_2day;
    @SerializedName("automatic")
    private String automatic;
    /**
     * update_failed, request_download and new_software_update_available are separate messages.
     * Each falls back to a full sentence ending in a full stop.
     */
    @SerializedName("update_failed")
    private String update_failed;
    @SerializedName("request_download")
    private String request_download;
    @SerializedName("new_software_update_available")
    private String new_software_update_available;
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("subtitle_settings")
    private String subtitle_settings;
    /**
     * no_audio and no_subtitle are parallel messages, and both fallbacks end in "or not loading
     * yet".
     */
    @SerializedName("no_audio")
    private String no_audio;
    @SerializedName("audio_track")
    private String audio_track;
    @SerializedName("recently_viewed")
    private String recently_viewed;
    @SerializedName("watch_trailer")
    private String watch_trailer;
    @SerializedName("resume")
    private String resume;
    @SerializedName("watch_season")
    private String watch_season;
    @SerializedName("resume_to_watch")
    private String resume_to_watch;
    /**
     * The key "resume_plyaback_from_ast_position" is matched exactly as written, and its getter
     * repeats that spelling. The fallback text reads "Resume playback from last position".
     */
    @SerializedName("resume_plyaback_from_ast_position")
    private String resume_plyaback_from_ast_position;
    @SerializedName("playlist_protected")
    private String playlist_protected;
    @SerializedName("clear_channel_header")
    private String clear_channel_header;
    /**
     * The fallback in this field's getter names an outside payment service, and via_website
     * further down mentions the same service.
     */
    @SerializedName("pay_with_google_pay")
    private String pay_with_google_pay;
    /**
     * The favorite messages come as separate keys for movies and channels. channel_added_to_fav
     * sits much further down.
     */
    @SerializedName("movie_is_added_to_fav")
    private String movie_is_added_to_fav;
    @SerializedName("channel_removed_from_fav")
    private String channel_removed_from_fav;
    @SerializedName("movie_is_removed_from_fav")
    private String movie_is_removed_from_fav;
    @SerializedName("search_by_title")
    private String search_by_title;
    @SerializedName("season")
    private String season;
    @SerializedName("epg")
    private String epg;
    /**
     * sub_remaining and current_expired belong to the subscription status messages, but only
     * sub_remaining has a non-empty fallback.
     */
    @SerializedName("sub_remaining")
    private String sub_remaining;
    @SerializedName("want_delete_playlist")
    private String want_delete_playlist;
    /**
     * This is the one key whose getter falls back to an empty string rather than English text.
     */
    @SerializedName("current_expired")
    private String current_expired;
    @SerializedName("playlist_is_loading")
    private String playlist_is_loading;
    @SerializedName("playlist_is_not_working")
    private String playlist_is_not_working;
    @SerializedName("portal_loaded_successfully")
    private String portal_loaded_successfully;
    @SerializedName("playlist_name")
    private String playlist_name;
    @SerializedName("playlist_expire_date")
    private String playlist_expire_date;
    /**
     * The key "xtreme_codes" is matched as written, and getXtreme_codes falls back to a fixed API
     * label spelled differently from the key.
     */
    @SerializedName("xtreme_codes")
    private String xtreme_codes;
    @SerializedName("port")
    private String port;
    @SerializedName("str_playlist_uploaded_successfully")
    private String str_playlist_uploaded_successfully;
    @SerializedName("str_update_playlist")
    private String str_update_playlist;
    /**
     * "protected" is a Java keyword, so the key is stored in protected_str. It is read through
     * getStr_protected, which reverses the word order of the field name.
     */
    @SerializedName("protected")
    private String protected_str;
    /**
     * These two keys, used as they stand, fall back to long descriptive sentences rather than
     * short labels.
     */
    @SerializedName("ibo_pro_description")
    private String ibo_pro_description;
    @SerializedName("ibo_pro_general_player")
    private String ibo_pro_general_player;
    /**
     * The key "net_pass" falls back to "New Password".
     */
    @SerializedName("net_pass")
    private String net_pass;
    @SerializedName("date_added")
    private String date_added;
    /**
     * order_by_number, order_by_added and order_by_rating are three sort labels. date_added and
     * rating are separate label keys.
     */
    @SerializedName("order_by_number")
    private String order_by_number;
    @SerializedName("order_by_added")
    private String order_by_added;
    @SerializedName("order_by_rating")
    private String order_by_rating;
    @SerializedName("parent_control")
    private String parent_control;
    @SerializedName("grid_layout")
    private String grid_layout;
    @SerializedName("list_layout")
    private String list_layout;
    @SerializedName("no_trailer")
    private String no_trailer;
    @SerializedName("days")
    private String days;
    @SerializedName("account")
    private String account;
    @SerializedName("account_expired")
    private String account_expired;
    /**
     * live_tv, live_sort and live_stream_format are independent keys that all begin with "Live" in
     * their fallbacks.
     */
    @SerializedName("live_tv")
    private String live_tv;
    @SerializedName("live_sort")
    private String live_sort;
    @SerializedName("rate_us")
    private String rate_us;
    @SerializedName("live_stream_format")
    private String live_stream_format;
    @SerializedName("next_channel")
    private String next_channel;
    @SerializedName("previous_channel")
    private String previous_channel;
    @SerializedName("open_website")
    private String open_website;
    /**
     * parent_pass_cant_empty and parent_pass_changed are messages for the parental password.
     * parent_control is the section label.
     */
    @SerializedName("parent_pass_cant_empty")
    private String parent_pass_cant_empty;
    @SerializedName("parent_pass_changed")
    private String parent_pass_changed;
    /**
     * A Java identifier cannot begin with a digit, so these two fields start with an underscore.
     * The JSON keys carry the same underscore, and the getters are get_12_hour_format and
     * get_24_hour_format.
     */
    @SerializedName("_12_hour_format")
    private String _12_hour_format;
    @SerializedName("_24_hour_format")
    private String _24_hour_format;
    /**
     * The key "app_status" falls back to "Account State".
     */
    @SerializedName("app_status")
    private String app_status;
    @SerializedName("back")
    private String back;
    @SerializedName("cant_add_this_movie")
    private String cant_add_this_movie;
    @SerializedName("catch_up")
    private String catch_up;
    @SerializedName("channel_added_to_fav")
    private String channel_added_to_fav;
    /**
     * channel_locked, channel_locked_default and channel_unlocked are three separate lock
     * messages, each falling back to its own full sentence.
     */
    @SerializedName("channel_locked")
    private String channel_locked;
    @SerializedName("channel_locked_default")
    private String channel_locked_default;
    @SerializedName("channel_unlocked")
    private String channel_unlocked;
    @SerializedName("connect")
    private String connect;
    @SerializedName("home")
    private String home;
    /**
     * no_playlist is the short notice and no_playlist_description the longer explanation. Both are
     * needed for a full message, and they fall back independently.
     */
    @SerializedName("no_playlist")
    private String no_playlist;
    @SerializedName("no_playlist_description")
    private String no_playlist_description;
    @SerializedName("rating")
    private String rating;
    @SerializedName("refresh_playlist")
    private String refresh_playlist;
    @SerializedName("search")
    private String search;
    @SerializedName("see_all")
    private String see_all;
    @SerializedName("trailer")
    private String trailer;
    /**
     * via_website is the last field. Its getter's fallback begins with a lowercase letter and ends
     * with a full stop.
     */
    @SerializedName("via_website")
    private String via_website;

    /**
     * A JSON value of "" counts as missing. With {"parent_pass_cant_empty":""} the isEmpty test
     * fails the first branch, and "Password can't be empty!" is returned.
     */
    public String getParent_pass_cant_empty() {
        return (parent_pass_cant_empty != null && !parent_pass_cant_empty.isEmpty()) ? parent_pass_cant_empty : "Password can't be empty!";
    }

    /**
     * The null test comes before isEmpty, and && stops at the first false operand, so isEmpty is
     * never called on null. Swapping the two operands would throw NullPointerException for a
     * missing key.
     */
    public String getChannel_unlocked() {
        return (channel_unlocked != null && !channel_unlocked.isEmpty()) ? channel_unlocked : "This channel is unlocked by you successfully.";
    }

    /**
     * isEmpty does not trim. With {"parent_pass_changed":"  "} the two spaces are returned as they
     * are, and the English fallback is not used.
     */
    public String getParent_pass_changed() {
        return (parent_pass_changed != null && !parent_pass_changed.isEmpty()) ? parent_pass_changed : "Parent password is changed successfully.";
    }

    /**
     * The fallback is applied on each call rather than stored, so the field itself stays null when
     * the key is missing.
     */
    public String getAdd_playlist() {
        return (add_playlist != null && !add_playlist.isEmpty()) ? add_playlist : "Add Playlist";
    }

    /**
     * With {"next_channel":"Nächster Kanal"} the non-empty value is returned unchanged. With the
     * key omitted, the result is "Next Channel".
     */
    public String getNext_channel() {
        return (next_channel != null && !next_channel.isEmpty()) ? next_channel : "Next Channel";
    }

    public String getPrevious_channel() {
        return (previous_channel != null && !previous_channel.isEmpty()) ? previous_channel : "Previous Channel";
    }

    /**
     * The fallback is the title-cased "Live Stream Format", while live_sort falls back in sentence
     * case as "Live sort".
     */
    public String getLive_stream_format() {
        return (live_stream_format != null && !live_stream_format.isEmpty()) ? live_stream_format : "Live Stream Format";
    }

    public String getRate_us() {
        return (rate_us != null && !rate_us.isEmpty()) ? rate_us : "Rate us";
    }

    public String getLive_sort() {
        return (live_sort != null && !live_sort.isEmpty()) ? live_sort : "Live sort";
    }

    /**
     * The fallback reads "Account is expired". tv_mac_expired and current_expired are separate
     * keys with their own texts.
     */
    public String getAccount_expired() {
        return (account_expired != null && !account_expired.isEmpty()) ? account_expired : "Account is expired";
    }


    public String getLive_tv() {
        return (live_tv != null && !live_tv.isEmpty()) ? live_tv : "Live TV";
    }

    public String getAccount() {
        return (account != null && !account.isEmpty()) ? account : "Account";
    }


    /**
     * The fallback is the lowercase word "days", unlike the capitalised labels around it, so any
     * capitalisation must come from the JSON value or from the caller.
     */
    public String getDays() {
        return (days != null && !days.isEmpty()) ? days : "days";
    }


    public String getNo_trailer() {
        return (no_trailer != null && !no_trailer.isEmpty()) ? no_trailer : "No trailer";
    }


    /**
     * recently_viewed is a heading, distinct from the no_recently_* messages that report an empty
     * history.
     */
    public String getRecently_viewed() {
        return (recently_viewed != null && !recently_viewed.isEmpty()) ? recently_viewed : "Recently Viewed";
    }


    public String getGrid_layout() {
        return (grid_layout != null && !grid_layout.isEmpty()) ? grid_layout : "Grid Layout";
    }

    public String getList_layout() {
        return (list_layout != null && !list_layout.isEmpty()) ? list_layout : "List Layout";
    }

    /**
     * The fallback is "Parent control", with a lowercase second word.
     */
    public String getParent_control() {
        return (parent_control != null && !parent_control.isEmpty()) ? parent_control : "Parent control";
    }

    public String getClear_movie_header() {
        return (clear_movie_header != null && !clear_movie_header.isEmpty()) ? clear_movie_header : "Select movie names that you want to clear.";
    }

    public String getClear_series_header() {
        return (clear_series_header != null && !clear_series_header.isEmpty()) ? clear_series_header : "Select series names that you want to clear.";
    }

    /**
     * This getter shares its sentence pattern with getClear_movie_header and
     * getClear_series_header. Only the noun differs: "channel names".
     */
    public String getClear_channel_header() {
        return (clear_channel_header != null && !clear_channel_header.isEmpty()) ? clear_channel_header : "Select channel names that you want to clear.";
    }

    public String getOrder_by_rating() {
        return (order_by_rating != null && !order_by_rating.isEmpty()) ? order_by_rating : "Order by rating";
    }

    public String getOrder_by_added() {
        return (order_by_added != null && !order_by_added.isEmpty()) ? order_by_added : "Order by added";
    }

    public String getOrder_by_number() {
        return (order_by_number != null && !order_by_number.isEmpty()) ? order_by_number : "Order by number";
    }

    /**
     * The fallback is "Date Added", with both words capitalised, unlike the order_by_* fallbacks.
     */
    public String getDate_added() {
        return (date_added != null && !date_added.isEmpty()) ? date_added : "Date Added";
    }

    /**
     * The getter for the key "net_pass" returns the JSON text or, when it is missing, "New
     * Password".
     */
    public String getNet_pass() {
        return (net_pass != null && !net_pass.isEmpty()) ? net_pass : "New Password";
    }

    public String getIbo_pro_general_player() {
        // When the key is missing, the result is the first of two descriptive sentences. It is
        // independent of getIbo_pro_description below.
        return (ibo_pro_general_player != null && !ibo_pro_general_player.isEmpty()) ? ibo_pro_general_player : "Ibo Player Pro is General Media Player and it doesn't include any content or playlists.";
    }


    public String getIbo_pro_description() {
        return (ibo_pro_description != null && !ibo_pro_description.isEmpty()) ? ibo_pro_description : "Ibo Player Pro doesn't sell playlist or subscriptions.";
    }

    /**
     * The getter name does not follow the field name. Callers use getStr_protected to read
     * protected_str, whose fallback is "Protected".
     */
    public String getStr_protected() {
        return (protected_str != null && !protected_str.isEmpty()) ? protected_str : "Protected";
    }


    /**
     * The fallback is the single word "Port". This is label text and holds no port number.
     */
    public String getPort() {
        return (port != null && !port.isEmpty()) ? port : "Port";
    }


    public String getStr_playlist_uploaded_successfully() {
        return (str_playlist_uploaded_successfully != null && !str_playlist_uploaded_successfully.isEmpty()) ? str_playlist_uploaded_successfully : "Playlist is uploaded successfully.";
    }

    public String getStr_update_playlist() {
        return (str_update_playlist != null && !str_update_playlist.isEmpty()) ? str_update_playlist : "Update playlist";
    }

    /**
     * When the key is missing, the getter returns a fixed API name written with hyphens, unlike
     * the key itself.
     */
    public String getXtreme_codes() {
        return (xtreme_codes != null && !xtreme_codes.isEmpty()) ? xtreme_codes : "Xtream-Codes-Api";
    }

    /**
     * The fallback is "Playlist Expiry Date". getExpire_date further down falls back to plain
     * "Expiry Date" under a different key.
     */
    public String getPlaylist_expire_date() {
        return (playlist_expire_date != null && !playlist_expire_date.isEmpty()) ? playlist_expire_date : "Playlist Expiry Date";
    }

    public String getPlaylist_name() {
        return (playlist_name != null && !playlist_name.isEmpty()) ? playlist_name : "Playlist Name";
    }

    /**
     * The key "portal_loaded_successfully" falls back to a sentence that says "reloaded", which
     * pairs it with the "Reload" label of reload_portal.
     */
    public String getPortal_loaded_successfully() {
        return (portal_loaded_successfully != null && !portal_loaded_successfully.isEmpty()) ? portal_loaded_successfully : "Portal is reloaded successfully.";
    }

    public String getPlaylist_is_not_working() {
        return (playlist_is_not_working != null && !playlist_is_not_working.isEmpty()) ? playlist_is_not_working : "Playlist is not working.";
    }

    /**
     * The fallback has two sentences, "Playlist is loading, again." and a request to wait, and
     * they are returned as one string.
     */
    public String getPlaylist_is_loading() {
        return (playlist_is_loading != null && !playlist_is_loading.isEmpty()) ? playlist_is_loading : "Playlist is loading, again. You need to wait few minutes.";
    }

    /**
     * The fallback is a question ending in "?", unlike the statement-style messages around it.
     */
    public String getWant_delete_playlist() {
        return (want_delete_playlist != null && !want_delete_playlist.isEmpty()) ? want_delete_playlist : "Do you want to delete selected playlist for your Mac Address?";
    }

    /**
     * This is the only getter whose fallback is "", so a missing, null or empty value all produce
     * the same empty result, and callers cannot tell them apart.
     */
    public String getCurrent_expired() {
        return (current_expired != null && !current_expired.isEmpty()) ? current_expired : "";
    }

    /**
     * The fallback "Your subscription is remaining" has no full stop and no count. Any number
     * shown with it comes from outside this class.
     */
    public String getSub_remaining() {
        return (sub_remaining != null && !sub_remaining.isEmpty()) ? sub_remaining : "Your subscription is remaining";
    }

    /**
     * The fallback is "Epg", capitalised as a word and not as an acronym.
     */
    public String getEpg() {
        return (epg != null && !epg.isEmpty()) ? epg : "Epg";
    }

    public String getSeason() {
        return (season != null && !season.isEmpty()) ? season : "Season";
    }

    /**
     * The fallback "Search By Title" is separate from getSearch and getStr_search_channels, which
     * have their own keys.
     */
    public String getSearch_by_title() {
        return (search_by_title != null && !search_by_title.isEmpty()) ? search_by_title : "Search By Title";
    }

    public String getMovie_is_removed_from_fav() {
        return (movie_is_removed_from_fav != null && !movie_is_removed_from_fav.isEmpty()) ? movie_is_removed_from_fav : "This movie is removed from Favorite.";
    }

    /**
     * The channel and movie favorite messages use different keys. Removing a channel reads
     * channel_removed_from_fav, and removing a movie reads movie_is_removed_from_fav.
     */
    public String getChannel_removed_from_fav() {
        return (channel_removed_from_fav != null && !channel_removed_from_fav.isEmpty()) ? channel_removed_from_fav : "This channel is removed from Favorite.";
    }

    public String getMovie_is_added_to_fav() {
        return (movie_is_added_to_fav != null && !movie_is_added_to_fav.isEmpty()) ? movie_is_added_to_fav : "This movie is added to Favorite.";
    }

    public String getPay_with_google_pay() {
        return (pay_with_google_pay != null && !pay_with_google_pay.isEmpty()) ? pay_with_google_pay : "Pay With Google Pay";
    }

    public String getPlaylist_protected() {
        return (playlist_protected != null && !playlist_protected.isEmpty()) ? playlist_protected : "Playlist is protected.";
    }

    /**
     * The getter name repeats the key's spelling exactly. The fallback text is the properly
     * spelled sentence.
     */
    public String getResume_plyaback_from_ast_position() {
        return (resume_plyaback_from_ast_position != null && !resume_plyaback_from_ast_position.isEmpty()) ? resume_plyaback_from_ast_position : "Resume playback from last position";
    }

    /**
     * resume_to_watch, watch_season and resume are three separate labels. Their fallbacks are
     * "Resume to Watch", "Watch Season" and "Resume".
     */
    public String getResume_to_watch() {
        return (resume_to_watch != null && !resume_to_watch.isEmpty()) ? resume_to_watch : "Resume to Watch";
    }

    public String getWatch_season() {
        return (watch_season != null && !watch_season.isEmpty()) ? watch_season : "Watch Season";
    }

    public String getResume() {
        return (resume != null && !resume.isEmpty()) ? resume : "Resume";
    }

    public String getWatch_trailer() {
        return (watch_trailer != null && !watch_trailer.isEmpty()) ? watch_trailer : "Watch Trailer";
    }

    /**
     * refresh_playlist and str_update_playlist are separate keys, falling back to "Refresh
     * playlist" and "Update playlist".
     */
    public String getRefresh_playlist() {
        return (refresh_playlist != null && !refresh_playlist.isEmpty()) ? refresh_playlist : "Refresh playlist";
    }

    public String getRemove_favorites() {
        return (remove_favorites != null && !remove_favorites.isEmpty()) ? remove_favorites : "Remove from Favorite";
    }

    public String getRename() {
        return (rename != null && !rename.isEmpty()) ? rename : "Rename";
    }

    public String getRetry() {
        return (retry != null && !retry.isEmpty()) ? retry : "Retry";
    }

    /**
     * The key "audio_track" falls back only to "Audio", not "Audio Track".
     */
    public String getAudio_track() {
        return (audio_track != null && !audio_track.isEmpty()) ? audio_track : "Audio";
    }

    /**
     * This pairs with getNo_subtitle, and both fallbacks end in "or not loading yet" with no full
     * stop.
     */
    public String getNo_audio() {
        return (no_audio != null && !no_audio.isEmpty()) ? no_audio : "No audio tracks or not loading yet";
    }

    /**
     * The fallback is "Subtitle Settings". The three subtitel_* getters supply the individual
     * option labels.
     */
    public String getSubtitle_settings() {
        return (subtitle_settings != null && !subtitle_settings.isEmpty()) ? subtitle_settings : "Subtitle Settings";
    }

    public String getSubtitle() {
        return (subtitle != null && !subtitle.isEmpty()) ? subtitle : "Subtitle";
    }

    public String getNew_software_update_available() {
        return (new_software_update_available != null && !new_software_update_available.isEmpty()) ? new_software_update_available : "New software update available.";
    }

    /**
     * The key "request_download" falls back to "Downloading latest version.", a progress message
     * rather than a request.
     */
    public String getRequest_download() {
        return (request_download != null && !request_download.isEmpty()) ? request_download : "Downloading latest version.";
    }

    public String getUpdate_failed() {
        return (update_failed != null && !update_failed.isEmpty()) ? update_failed : "Update Failed.";
    }

    public String getAutomatic() {
        return (automatic != null && !automatic.isEmpty()) ? automatic : "Automatic";
    }

    /**
     * The fallback reads "Auto-Update Live,Movie, & Series after 2 days". The 2 appears only in
     * this text and is not used as a value anywhere in the class.
     */
    public String getAuto_update_2day() {
        return (auto_update_2day != null && !auto_update_2day.isEmpty()) ? auto_update_2day : "Auto-Update Live,Movie, & Series after 2 days";
    }

    public String getAuto_update_everyday() {
        return (auto_update_everyday != null && !auto_update_everyday.isEmpty()) ? auto_update_everyday : "Auto-Update Live,Movie & Series everyday";
    }

    /**
     * getAuto_update_everytime, getAuto_update_everyday and getAuto_update_2day share the
     * "Auto-Update Live,Movie" prefix, with no space after the comma.
     */
    public String getAuto_update_everytime() {
        return (auto_update_everytime != null && !auto_update_everytime.isEmpty()) ? auto_update_everytime : "Auto-Update Live,Movie & Series everytime";
    }

    public String getApp_is_up_to_date() {
        return (app_is_up_to_date != null && !app_is_up_to_date.isEmpty()) ? app_is_up_to_date : "Your version is up to date.";
    }

    /**
     * getTv_mac_expired, getTv_is_trial and getMac_activated fall back to three sentences that all
     * begin "Your MAC is".
     */
    public String getTv_mac_expired() {
        return (tv_mac_expired != null && !tv_mac_expired.isEmpty()) ? tv_mac_expired : "Your MAC is expired.";
    }

    public String getTv_is_trial() {
        return (tv_is_trial != null && !tv_is_trial.isEmpty()) ? tv_is_trial : "Your MAC is Free Trial.";
    }

    public String getMac_activated() {
        return (mac_activated != null && !mac_activated.isEmpty()) ? mac_activated : "Your MAC is Activated.";
    }

    /**
     * The fallback speaks of exiting the app. getPlayback_description below uses nearly the same
     * sentence about exiting playback, under a different key.
     */
    public String getExit_description() {
        return (exit_description != null && !exit_description.isEmpty()) ? exit_description : "Click Yes to exit the app. Click No to cancel.";
    }

    /**
     * The fallback "Your device is activated successfully." is separate from getMac_activated,
     * which reports status rather than success.
     */
    public String getActivate_success() {
        return (activate_success != null && !activate_success.isEmpty()) ? activate_success : "Your device is activated successfully.";
    }

    /**
     * want_external_player is a question and install_external_player an action label. They are
     * read through separate getters and fall back independently.
     */
    public String getWant_external_player() {
        return (want_external_player != null && !want_external_player.isEmpty()) ? want_external_player : "Do you want to install external player?";
    }

    public String getInstall_external_player() {
        return (install_external_player != null && !install_external_player.isEmpty()) ? install_external_player : "Install External Player";
    }

    /**
     * The fallback is "Please put password.", matching the "Please put ..." pattern of
     * getPut_pin_code and getPut_username.
     */
    public String getPut_password() {
        return (put_password != null && !put_password.isEmpty()) ? put_password : "Please put password.";
    }

    public String getPut_pin_code() {
        return (put_pin_code != null && !put_pin_code.isEmpty()) ? put_pin_code : "Please put pin code.";
    }

    public String getPut_username() {
        return (put_username != null && !put_username.isEmpty()) ? put_username : "Please put username.";
    }

    public String getExternal_player() {
        return (external_player != null && !external_player.isEmpty()) ? external_player : "External player";
    }

    public String getUpdate_now() {
        return (update_now != null && !update_now.isEmpty()) ? update_now : "Update Now";
    }

    /**
     * The fallback asks the user to contact the server provider. It is the body text that goes
     * with getPlay_back_error.
     */
    public String getPlay_back_error_description() {
        return (play_back_error_description != null && !play_back_error_description.isEmpty()) ? play_back_error_description : "Please contact the server provider for more information.";
    }

    public String getPlay_back_error() {
        return (play_back_error != null && !play_back_error.isEmpty()) ? play_back_error : "Play back Error!";
    }

    /**
     * Reads d_efault, the field for the JSON key "default". Without that key it returns "Default
     * Resolution", not just "Default".
     */
    public String getDefault_resolution() {
        return (d_efault != null && !d_efault.isEmpty()) ? d_efault : "Default Resolution";
    }

    public String getFit_screen() {
        return (fit_screen != null && !fit_screen.isEmpty()) ? fit_screen : "Fit Screen";
    }

    /**
     * getFill_screen, getFit_screen and getDefault_resolution give the three screen-mode labels,
     * each from its own key.
     */
    public String getFill_screen() {
        return (fill_screen != null && !fill_screen.isEmpty()) ? fill_screen : "Fill Screen";
    }

    /**
     * Unlike most labels here, the fallback is a full instruction sentence about holding on the
     * group name.
     */
    public String getEdit_group_name() {
        return (edit_group_name != null && !edit_group_name.isEmpty()) ? edit_group_name : "To edit the group name, please hold on the group name.";
    }

    public String getStr_edit_playlist() {
        return (str_edit_playlist != null && !str_edit_playlist.isEmpty()) ? str_edit_playlist : "Edit Playlist";
    }

    /**
     * Reads the key "string_default", falling back to "Default". getDefault_resolution reads the
     * different key "default".
     */
    public String getString_default() {
        return (string_default != null && !string_default.isEmpty()) ? string_default : "Default";
    }

    public String getSort_z_a() {
        return (sort_z_a != null && !sort_z_a.isEmpty()) ? sort_z_a : "Order by Z-A";
    }

    public String getSort_a_z() {
        return (sort_a_z != null && !sort_a_z.isEmpty()) ? sort_a_z : "Order by A-Z";
    }

    /**
     * The fallback uses "YES" and "NO" in capitals, while getExit_description's fallback writes
     * "Yes" and "No".
     */
    public String getPlayback_description() {
        return (playback_description != null && !playback_description.isEmpty()) ? playback_description : "Click YES to exit the play. Click NO to cancel.";
    }

    public String getNo_connection() {
        return (no_connection != null && !no_connection.isEmpty()) ? no_connection : "No Connection!";
    }

    /**
     * The fallback is a fixed player name. JSON may replace it with any non-empty text.
     */
    public String getMx_player() {
        return (mx_player != null && !mx_player.isEmpty()) ? mx_player : "MX player";
    }

    public String getVlc_player() {
        return (vlc_player != null && !vlc_player.isEmpty()) ? vlc_player : "VLC player";
    }

    /**
     * The fallback is the one-word "Exit". The longer confirmation text comes from
     * getExit_description.
     */
    public String getExit() {
        return (exit != null && !exit.isEmpty()) ? exit : "Exit";
    }

    public String getNo_epg_avaliable() {
        return (no_epg_avaliable != null && !no_epg_avaliable.isEmpty()) ? no_epg_avaliable : "No EPG available.";
    }

    public String getNo_subtitle() {
        return (no_subtitle != null && !no_subtitle.isEmpty()) ? no_subtitle : "No subtitle or not loading yet";
    }

    public String getNo() {
        return (no != null && !no.isEmpty()) ? no : "No";
    }

    /**
     * The fallback has two sentences, telling the user the pin is wrong and asking them to try
     * again.
     */
    public String getPin_incorrect() {
        return (pin_incorrect != null && !pin_incorrect.isEmpty()) ? pin_incorrect : "Your Pin code is incorrect. Please try again.";
    }

    public String getStr_no_lock_channels() {
        return (str_no_lock_channels != null && !str_no_lock_channels.isEmpty()) ? str_no_lock_channels : "There is no Lock Channels.";
    }

    /**
     * The fallback is "Movies". Related keys such as no_movies and find_movie fall back
     * separately.
     */
    public String getMovies() {
        return (movies != null && !movies.isEmpty()) ? movies : "Movies";
    }

    public String getNo_information() {
        return (no_information != null && !no_information.isEmpty()) ? no_information : "No Information";
    }

    public String getTime_format() {
        return (time_format != null && !time_format.isEmpty()) ? time_format : "Time Format";
    }

    public String getStr_restart() {
        return (str_restart != null && !str_restart.isEmpty()) ? str_restart : "Restart";
    }

    /**
     * The fallback contains "\n", so it renders as "Now you can add channels" and "to the group"
     * on two lines wherever newlines are honoured.
     */
    public String getStr_group_string() {
        return (str_group_string != null && !str_group_string.isEmpty()) ? str_group_string : "Now you can add channels \nto the group";
    }

    /**
     * This is the only getter in camel case. Code looking for getChange_layout will not find it.
     */
    public String getChangeLayout() {
        return (change_layout != null && !change_layout.isEmpty()) ? change_layout : "Change Layout";
    }


    /**
     * The fallback starts with "+ ", so it differs from getStr_add_channels, whose fallback is
     * plain "Add Channel".
     */
    public String getStr_add_channel() {
        return (str_add_channel != null && !str_add_channel.isEmpty()) ? str_add_channel : "+ Add Channel";
    }

    public String getStr_add_groups() {
        return (str_add_groups != null && !str_add_groups.isEmpty()) ? str_add_groups : "Add Group";
    }

    /**
     * The fallback equals getDelete's, but the two read different keys, "str_delete" and "delete",
     * so a translation must supply both.
     */
    public String getStr_delete() {
        return (str_delete != null && !str_delete.isEmpty()) ? str_delete : "Delete";
    }

    public String getStr_confirm() {
        return (str_confirm != null && !str_confirm.isEmpty()) ? str_confirm : "Confirm";
    }

    /**
     * The embedded newline splits the fallback after "to add", in the same way as
     * getStr_group_string.
     */
    public String getStr_mark_channels() {
        return (str_mark_channels != null && !str_mark_channels.isEmpty()) ? str_mark_channels : "Mark the channels to add\nto the group";
    }

    public String getStr_complete() {
        return (str_complete != null && !str_complete.isEmpty()) ? str_complete : "Complete";
    }

    /**
     * The fallback reports a duplicate category name. This class does no checking for duplicates
     * itself.
     */
    public String getStr_contain_this_name() {
        return (str_contain_this_name != null && !str_contain_this_name.isEmpty()) ? str_contain_this_name : "Your categories already contain this name.";
    }

    public String getStr_group_name() {
        return (str_group_name != null && !str_group_name.isEmpty()) ? str_group_name : "Group Name";
    }

    public String getConfirm_pass_cant_empty() {
        return (confirm_pass_cant_empty != null && !confirm_pass_cant_empty.isEmpty()) ? confirm_pass_cant_empty : "Confirm password can't be empty!";
    }

    /**
     * The fallback states that the new password length must be 4. Only this message text is held
     * here.
     */
    public String getNew_pass_length() {
        return (new_pass_length != null && !new_pass_length.isEmpty()) ? new_pass_length : "New password length need to be 4!";
    }

    public String getNew_pass_cant_empty() {
        return (new_pass_cant_empty != null && !new_pass_cant_empty.isEmpty()) ? new_pass_cant_empty : "New password can't be empty!";
    }

    /**
     * str_continue and to_continue are different keys. This one falls back to the single word
     * "Continue".
     */
    public String getStr_continue() {
        return (str_continue != null && !str_continue.isEmpty()) ? str_continue : "Continue";
    }

    public String getConfirm_pass_not_matched() {
        return (confirm_pass_not_matched != null && !confirm_pass_not_matched.isEmpty()) ? confirm_pass_not_matched : "Confirm password is not matched!";
    }

    /**
     * Unlike the other favorite messages, this fallback has no closing full stop: "This channel is
     * added to Favorite".
     */
    public String getChannel_added_to_fav() {
        return (channel_added_to_fav != null && !channel_added_to_fav.isEmpty()) ? channel_added_to_fav : "This channel is added to Favorite";
    }

    /**
     * The three channel lock getters fall back to sentences that differ in whether the lock is by
     * default, set by the user or removed.
     */
    public String getChannel_locked_default() {
        return (channel_locked_default != null && !channel_locked_default.isEmpty()) ? channel_locked_default : "This channel is already locked by default.";
    }

    public String getChannel_locked() {
        return (channel_locked != null && !channel_locked.isEmpty()) ? channel_locked : "This channel is locked by you successfully.";
    }

    public String getLock() {
        return (lock != null && !lock.isEmpty()) ? lock : "Lock";
    }

    public String getHide_series_category() {
        return (hide_series_category != null && !hide_series_category.isEmpty()) ? hide_series_category : "Hide Series Categories";
    }

    /**
     * The fallback writes "Vod" in title case.
     */
    public String getHide_vod_category() {
        return (hide_vod_category != null && !hide_vod_category.isEmpty()) ? hide_vod_category : "Hide Vod Categories";
    }

    public String getHide_live_category() {
        return (hide_live_category != null && !hide_live_category.isEmpty()) ? hide_live_category : "Hide Live Categories";
    }

    public String getChange_my_group() {
        return (change_my_group != null && !change_my_group.isEmpty()) ? change_my_group : "Change My Group";
    }

    public String getAdd_to_favorite() {
        return (add_to_favorite != null && !add_to_favorite.isEmpty()) ? add_to_favorite : "Add to Favorite";
    }

    public String getEdit() {
        return (edit != null && !edit.isEmpty()) ? edit : "Edit";
    }

    /**
     * With the key "play" missing or "", this returns "Watch Now". With {"play":"Play"} it returns
     * "Play".
     */
    public String getPlay() {
        return (play != null && !play.isEmpty()) ? play : "Watch Now";
    }

    public String getAdd_m3u() {
        return (add_m3u != null && !add_m3u.isEmpty()) ? add_m3u : "Add M3U URL";
    }

    /**
     * The getter name keeps the key's spelling, so getSubtitle returns a different entry from
     * getSubtitel_size.
     */
    public String getSubtitel_size() {
        return (subtitel_size != null && !subtitel_size.isEmpty()) ? subtitel_size : "Subtitle Size";
    }

    public String getSubtitel_color() {
        return (subtitel_color != null && !subtitel_color.isEmpty()) ? subtitel_color : "Subtitle Color";
    }

    public String getSubtitel_background() {
        return (subtitel_background != null && !subtitel_background.isEmpty()) ? subtitel_background : "Subtitle Background";
    }

    /**
     * The fallback has two sentences, an error label and an instruction, returned together as one
     * string.
     */
    public String getCheck_internet() {
        return (check_internet != null && !check_internet.isEmpty()) ? check_internet : "Network Error! Please check your internet connection and try again.";
    }

    public String getStr_search_channels() {
        return (str_search_channels != null && !str_search_channels.isEmpty()) ? str_search_channels : "Search Channels";
    }

    /**
     * getNo_channels, getNo_movies and getNo_series share the "There are no ..." pattern, each
     * with its own key.
     */
    public String getNo_channels() {
        return (no_channels != null && !no_channels.isEmpty()) ? no_channels : "There are no channels.";
    }

    public String getEnter_m3u() {
        return (enter_m3u != null && !enter_m3u.isEmpty()) ? enter_m3u : "Enter M3U";
    }

    public String getSelect() {
        return (select != null && !select.isEmpty()) ? select : "Select";
    }

    public String getNo_series() {
        return (no_series != null && !no_series.isEmpty()) ? no_series : "There are no series.";
    }

    public String getFind_movie() {
        return (find_movie != null && !find_movie.isEmpty()) ? find_movie : "Find Movie";
    }

    public String getNo_movies() {
        return (no_movies != null && !no_movies.isEmpty()) ? no_movies : "There are no movies.";
    }

    /**
     * The key "clear_all" falls back to "Deselect All". The word "clear" does not appear in the
     * English text.
     */
    public String getClear_all() {
        return (clear_all != null && !clear_all.isEmpty()) ? clear_all : "Deselect All";
    }

    /**
     * The fallback "Select all" has a lowercase second word, unlike "Deselect All" from
     * getClear_all.
     */
    public String getSelect_all() {
        return (select_all != null && !select_all.isEmpty()) ? select_all : "Select all";
    }

    public String getAll() {
        return (all != null && !all.isEmpty()) ? all : "All";
    }

    public String getDelete_playlist() {
        return (delete_playlist != null && !delete_playlist.isEmpty()) ? delete_playlist : "Delete Playlist";
    }

    /**
     * The getter reads the longest key in the class and falls back to the same words as its name,
     * without the underscores.
     */
    public String getSelect_categories_you_want_to_hide() {
        return (select_categories_you_want_to_hide != null && !select_categories_you_want_to_hide.isEmpty()) ? select_categories_you_want_to_hide : "Select categories that you want to hide";
    }

    public String getDelete_cache() {
        return (delete_cache != null && !delete_cache.isEmpty()) ? delete_cache : "Delete Cache";
    }

    public String getClear_history_movies() {
        return (clear_history_movies != null && !clear_history_movies.isEmpty()) ? clear_history_movies : "Clear History Movies";
    }

    /**
     * The no_recently_* fallbacks all read "There is no recently viewed ...", followed by movies,
     * series or channels.
     */
    public String getNo_recently_movies() {
        return (no_recently_movies != null && !no_recently_movies.isEmpty()) ? no_recently_movies : "There is no recently viewed movies.";
    }

    public String getClear_history_series() {
        return (clear_history_series != null && !clear_history_series.isEmpty()) ? clear_history_series : "Clear History Series";
    }

    public String getNo_recently_series() {
        return (no_recently_series != null && !no_recently_series.isEmpty()) ? no_recently_series : "There is no recently viewed series.";
    }

    public String getClear_history_channels() {
        return (clear_history_channels != null && !clear_history_channels.isEmpty()) ? clear_history_channels : "Clear History Channels";
    }

    public String getNo_recently_channels() {
        return (no_recently_channels != null && !no_recently_channels.isEmpty()) ? no_recently_channels : "There is no recently viewed channels.";
    }

    /**
     * Only channels have a cleared-history confirmation message. The movie and series clear
     * actions have no matching message key in this class.
     */
    public String getRecent_channels_removed() {
        return (recent_channels_removed != null && !recent_channels_removed.isEmpty()) ? recent_channels_removed : "Recent channels have been successfully cleared.";
    }

    /**
     * getDelete and getStr_delete both return "Delete" when empty, but a translation may give them
     * different words.
     */
    public String getDelete() {
        return (delete != null && !delete.isEmpty()) ? delete : "Delete";
    }

    public String getCancel() {
        return (cancel != null && !cancel.isEmpty()) ? cancel : "Cancel";
    }

    /**
     * The fallback is "Cast:", with a trailing colon. JSON text is returned exactly as sent, so
     * its colon depends on the translation.
     */
    public String getCast() {
        return (cast != null && !cast.isEmpty()) ? cast : "Cast:";
    }

    public String getDirector() {
        return (director != null && !director.isEmpty()) ? director : "Director:";
    }

    public String getAge() {
        return (age != null && !age.isEmpty()) ? age : "Age:";
    }

    public String getLength() {
        return (length != null && !length.isEmpty()) ? length : "Length:";
    }

    /**
     * The fallback is "Rating:", with a colon, while getOrder_by_rating is a separate key with no
     * colon.
     */
    public String getRating() {
        return (rating != null && !rating.isEmpty()) ? rating : "Rating:";
    }

    public String getSkip() {
        return (skip != null && !skip.isEmpty()) ? skip : "Skip";
    }

    /**
     * The fallback is "Expiry Date", although the key is "expire_date".
     */
    public String getExpire_date() {
        return (expire_date != null && !expire_date.isEmpty()) ? expire_date : "Expiry Date";
    }

    public String getVersion() {
        return (version != null && !version.isEmpty()) ? version : "Version";
    }

    /**
     * The fallback is the label "Device Key". No actual key value is held in this class.
     */
    public String getDevice_key() {
        return (device_key != null && !device_key.isEmpty()) ? device_key : "Device Key";
    }

    public String getMac_address() {
        return (mac_address != null && !mac_address.isEmpty()) ? mac_address : "Mac Address";
    }

    /**
     * The fallback is a full promotional sentence, "Everybody can enjoy the best TV channels as
     * well popular movies and series."
     */
    public String getEnjoy_tv() {
        return (enjoy_tv != null && !enjoy_tv.isEmpty()) ? enjoy_tv : "Everybody can enjoy the best TV channels as well popular movies and series.";
    }

    public String getSettings() {
        return (settings != null && !settings.isEmpty()) ? settings : "Settings";
    }

    public String getHome() {
        return (home != null && !home.isEmpty()) ? home : "Home";
    }

    public String getSeries() {
        return (series != null && !series.isEmpty()) ? series : "Series";
    }

    /**
     * This returns label text for a password field, falling back to "Password". No user's password
     * is stored in this class.
     */
    public String getPassword() {
        return (password != null && !password.isEmpty()) ? password : "Password";
    }

    public String getUsername() {
        return (username != null && !username.isEmpty()) ? username : "Username";
    }

    public String getTrailer() {
        return (trailer != null && !trailer.isEmpty()) ? trailer : "Trailer";
    }

    public String getFavorite() {
        return (favorite != null && !favorite.isEmpty()) ? favorite : "Favorite";
    }

    /**
     * The fallback is "Ok", with a lowercase k.
     */
    public String getOk() {
        return (ok != null && !ok.isEmpty()) ? ok : "Ok";
    }

    public String getConfirm_password() {
        return (confirm_password != null && !confirm_password.isEmpty()) ? confirm_password : "Confirm Password";
    }

    public String getChange_theme() {
        return (change_theme != null && !change_theme.isEmpty()) ? change_theme : "Change Theme";
    }

    public String getChange_language() {
        return (change_language != null && !change_language.isEmpty()) ? change_language : "Change Language";
    }

    public String getContact() {
        return (contact != null && !contact.isEmpty()) ? contact : "Contact";
    }

    /**
     * Reads the key "reload_portal" but falls back only to "Reload".
     */
    public String getReload_portal() {
        return (reload_portal != null && !reload_portal.isEmpty()) ? reload_portal : "Reload";
    }

    public String getChange_playlist() {
        return (change_playlist != null && !change_playlist.isEmpty()) ? change_playlist : "Change playlist";
    }

    public String getSelect_theme() {
        return (select_theme != null && !select_theme.isEmpty()) ? select_theme : "Select Theme";
    }

    public String getSelect_device_type() {
        return (select_device_type != null && !select_device_type.isEmpty()) ? select_device_type : "Select Device Type";
    }

    /**
     * Reads str_yes, the field for the JSON key "yes". getNo reads the key "no" directly.
     */
    public String getStr_yes() {
        return (str_yes != null && !str_yes.isEmpty()) ? str_yes : "Yes";
    }

    /**
     * The fallback mentions a first 7 days of free use. That number lives only in this text.
     */
    public String getStr_trial_description() {
        return (str_trial_description != null && !str_trial_description.isEmpty()) ? str_trial_description : "The application can be used free of charge for first 7 days.";
    }

    public String getTrial_ended() {
        return (trial_ended != null && !trial_ended.isEmpty()) ? trial_ended : "Trial is ended";
    }

    /**
     * The fallback "To continue the app, please pay" has no full stop and reads as the start of a
     * sentence. getVia_website's fallback starts in lowercase and ends with a full stop.
     */
    public String getTo_continue() {
        return (to_continue != null && !to_continue.isEmpty()) ? to_continue : "To continue the app, please pay";
    }

    public String getTo_add_manage() {
        return (to_add_manage != null && !to_add_manage.isEmpty()) ? to_add_manage : "To add/manage the playlists, use following values on website.";
    }

    public String getStr_my_group() {
        return (str_my_group != null && !str_my_group.isEmpty()) ? str_my_group : "My Groups";
    }

    public String getStr_more_episodes() {
        return (str_more_episodes != null && !str_more_episodes.isEmpty()) ? str_more_episodes : "More episodes";
    }

    /**
     * The fallback ends at "visit", with no trailing space or punctuation, so any text shown after
     * it must supply its own spacing.
     */
    public String getScan_code() {
        return (scan_code != null && !scan_code.isEmpty()) ? scan_code : "To add playlist scan the QR or visit";
    }

    public String getPut_m3u_link() {
        return (put_m3u_link != null && !put_m3u_link.isEmpty()) ? put_m3u_link : "Please put m3u url.";
    }

    public String getAdd_correct_alert() {
        return (add_correct_alert != null && !add_correct_alert.isEmpty()) ? add_correct_alert : "Please add correct m3u playlist";
    }

    /**
     * The key "app_status" falls back to "Account State".
     */
    public String getApp_status() {
        return (app_status != null && !app_status.isEmpty()) ? app_status : "Account State";
    }

    public String getBack() {
        return (back != null && !back.isEmpty()) ? back : "Back";
    }

    /**
     * The fallback is a sentence saying the movie cannot be added to favorite. This class does not
     * decide when that applies.
     */
    public String getCant_add_this_movie() {
        return (cant_add_this_movie != null && !cant_add_this_movie.isEmpty()) ? cant_add_this_movie : "You can not add this movie to favorite.";
    }

    public String getCatch_up() {
        return (catch_up != null && !catch_up.isEmpty()) ? catch_up : "Catch up";
    }

    public String getConnect() {
        return (connect != null && !connect.isEmpty()) ? connect : "Connect";
    }

    public String getEnable_subtitles() {
        return (enable_subtitles != null && !enable_subtitles.isEmpty()) ? enable_subtitles : "Enable Subtitle";
    }

    public String getLive() {
        return (live != null && !live.isEmpty()) ? live : "Live";
    }

    public String getNo_episode() {
        return (no_episode != null && !no_episode.isEmpty()) ? no_episode : "No Episodes";
    }

    /**
     * The fallback is the short notice. getNo_playlist_description supplies the longer follow-up
     * under its own key.
     */
    public String getNo_playlist() {
        return (no_playlist != null && !no_playlist.isEmpty()) ? no_playlist : "There is no playlist uploaded for your Device.";
    }

    public String getNo_playlist_description() {
        // The fallback is one long sentence ending with "in following website." and holds no
        // website address itself.
        return (no_playlist_description != null && !no_playlist_description.isEmpty()) ? no_playlist_description : "You have not uploaded your playlist yet, you can continue with our demo content or upload your playlist in following website.";
    }

    public String getOpen_website() {
        return (open_website != null && !open_website.isEmpty()) ? open_website : "Open Website";
    }

    public String getPass_incorrect() {
        return (pass_incorrect != null && !pass_incorrect.isEmpty()) ? pass_incorrect : "Password is incorrect!";
    }

    public String getSearch() {
        return (search != null && !search.isEmpty()) ? search : "Search";
    }

    public String getSee_all() {
        return (see_all != null && !see_all.isEmpty()) ? see_all : "See All";
    }

    /**
     * The fallback is the question "Stop Playback?". getPlayback_description holds the longer
     * YES/NO instruction.
     */
    public String getStop_playback() {
        return (stop_playback != null && !stop_playback.isEmpty()) ? stop_playback : "Stop Playback?";
    }

    public String getStr_add_channels() {
        return (str_add_channels != null && !str_add_channels.isEmpty()) ? str_add_channels : "Add Channel";
    }

    /**
     * The fallback "User account is incorrect" has no closing punctuation, unlike
     * getPass_incorrect's "Password is incorrect!".
     */
    public String getUser_incorrect() {
        return (user_incorrect != null && !user_incorrect.isEmpty()) ? user_incorrect : "User account is incorrect";
    }

    /**
     * The fallback starts in lowercase with "via website", names a payment service and ends with a
     * full stop.
     */
    public String getVia_website() {
        return (via_website != null && !via_website.isEmpty()) ? via_website : "via website or Google Pay.";
    }

    /**
     * The leading underscore in get_12_hour_format comes from the field and key names, since a
     * Java identifier cannot start with the digit 1.
     */
    public String get_12_hour_format() {
        return (_12_hour_format != null && !_12_hour_format.isEmpty()) ? _12_hour_format : "12 hour format";
    }

    /**
     * This is the last getter. Its fallback is "24 hour format", matching the lowercase style of
     * get_12_hour_format.
     */
    public String get_24_hour_format() {
        return (_24_hour_format != null && !_24_hour_format.isEmpty()) ? _24_hour_format : "24 hour format";
    }
}
