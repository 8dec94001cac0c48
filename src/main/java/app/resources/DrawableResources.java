/*
 * Holds static final int identifiers, one per named icon, in a class that is abstract and never
 * instantiated. Because the constants are compile-time values, callers get them inlined, so a
 * changed value only reaches code that is recompiled against this class. The values rise down the
 * list but have gaps, so no identifier can be derived from a neighbour by arithmetic.
 */
package app.resources;

public abstract class DrawableResources {
    public static final int ic_add = 2131231209;
    public static final int ic_alexa = 2131231210;
    public static final int ic_amazon = 2131231211;
    public static final int ic_appliance_placeholder = 2131231212;
    public static final int ic_arrow_back = 2131231213;
    /**
     * This value is six above the previous one, so the range between them is not covered by any
     * constant here.
     */
    public static final int ic_arrow_next = 2131231219;
    public static final int ic_bluetooth = 2131231226;
    public static final int ic_close = 2131231250;
    public static final int ic_cloud = 2131231251;
    public static final int ic_contact = 2131231257;
    public static final int ic_distance = 2131231261;
    public static final int ic_error = 2131231272;
    public static final int ic_eye_hide = 2131231273;
    public static final int ic_eye_show = 2131231274;
    public static final int ic_google_home = 2131231284;
    public static final int ic_info = 2131231285;
    public static final int ic_machine_with_coffee = 2131231299;
    public static final int ic_mobile = 2131231300;
    public static final int ic_pulsing = 2131231314;
    public static final int ic_qr = 2131231315;
    public static final int ic_radio_checked = 2131231318;
    public static final int ic_refresh = 2131231319;
    public static final int ic_router = 2131231324;
    public static final int ic_selector = 2131231328;
    public static final int ic_temp_airfryer = 2131231337;
    public static final int ic_temp_device = 2131231338;
    public static final int ic_temp_device_image = 2131231339;
    public static final int ic_temp_pop = 2131231340;
    public static final int ic_time = 2131231342;
    public static final int ic_tips = 2131231343;
    public static final int ic_waves = 2131231349;
    public static final int ic_waves_first = 2131231350;
    public static final int ic_waves_second = 2131231351;
    public static final int ic_waves_third = 2131231352;
}
