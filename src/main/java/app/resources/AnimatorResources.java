/*
 * Holds sixteen int constants that name animator resources by ID. They are compile-time constants,
 * so Java copies each value into any code that reads it, and a changed value reaches that code
 * only after it is recompiled.
 */
package app.resources;

/**
 * Contains the resource IDs of {@code animator} elements.
 */
public final class AnimatorResources {

    /**
     * Values run without a gap from 0x7f020000 to 0x7f02000f, so value minus 0x7f020000 gives 0 to
     * 15; the 0x02 byte keeps them apart from the 0x07 dimen IDs.
     */
    public static final int design_appbar_state_list_animator = 0x7f020000;

    public static final int design_fab_hide_motion_spec = 0x7f020001;

    public static final int design_fab_show_motion_spec = 0x7f020002;

    public static final int mtrl_btn_state_list_anim = 0x7f020003;

    public static final int mtrl_btn_unelevated_state_list_anim = 0x7f020004;

    public static final int mtrl_card_state_list_anim = 0x7f020005;

    public static final int mtrl_chip_state_list_anim = 0x7f020006;

    public static final int mtrl_extended_fab_extend_motion_spec = 0x7f020007;

    public static final int mtrl_extended_fab_hide_motion_spec = 0x7f020008;

    public static final int mtrl_extended_fab_show_motion_spec = 0x7f020009;

    public static final int mtrl_extended_fab_shrink_motion_spec = 0x7f02000a;

    public static final int mtrl_extended_fab_state_list_animator = 0x7f02000b;

    public static final int mtrl_fab_hide_motion_spec = 0x7f02000c;

    public static final int mtrl_fab_show_motion_spec = 0x7f02000d;

    public static final int mtrl_fab_transformation_sheet_collapse_spec = 0x7f02000e;

    public static final int mtrl_fab_transformation_sheet_expand_spec = 0x7f02000f;
}
