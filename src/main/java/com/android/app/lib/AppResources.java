package com.android.app.lib;

import com.pellezo.melon.R;

/** The app's resource ids under the names the library code uses. */
public final class AppResources {
    public static final class Layout {
        public static final int actionbar_no_layout = R.layout.actionbar_no_layout,
                layout_frame = R.layout.layout_frame,
                layout_large_margin_10 = R.layout.layout_large_margin_10,
                layout_large_margin_13 = R.layout.layout_large_margin_13,
                layout_line = R.layout.layout_line,
                layout_line_10 = R.layout.layout_line_10,
                layout_line_13 = R.layout.layout_line_13,
                layout_listview = R.layout.layout_listview,
                layout_listview_pull = R.layout.layout_listview_pull,
                layout_loading = R.layout.layout_loading,
                layout_recycle_footer = R.layout.layout_recycle_footer,
                layout_recycle_footer_horizontal = R.layout.layout_recycle_footer_horizontal,
                layout_recycle_header = R.layout.layout_recycle_header,
                layout_recycle_header_horizontal = R.layout.layout_recycle_header_horizontal;
    }
    public static final class layout {
        public static final int actionbar_title_layout = R.layout.actionbar_title_layout,
                dlg_loading = R.layout.dlg_loading,
                dlg_notice = R.layout.dlg_notice,
                dlg_two_btn = R.layout.dlg_two_btn,
                fragment_home_header_layout_frame = R.layout.fragment_home_header_layout_frame,
                fragment_image_pager_layout = R.layout.fragment_image_pager_layout,
                fragment_pager_title_layout = R.layout.fragment_pager_title_layout,
                fragment_user_agreement_pager = R.layout.fragment_user_agreement_pager,
                layout_bottom_view = R.layout.layout_bottom_view,
                layout_margin_view = R.layout.layout_margin_view,
                layout_recycle_footer = R.layout.layout_recycle_footer,
                layout_recycle_header = R.layout.layout_recycle_header;
    }
    public static final class LayoutRes {
        public static final int fragment_home_header_layout_frame = R.layout.fragment_home_header_layout_frame,
                layout_bottom_view = R.layout.layout_bottom_view,
                layout_frame = R.layout.layout_frame,
                layout_loading = R.layout.layout_loading;
    }
    public static final class ResourceIds {
        public static final int dlg_loading_icon = R.id.dlg_loading_icon,
                dlg_loading_text = R.id.dlg_loading_text,
                dlg_notice_line = R.id.dlg_notice_line,
                dlg_notice_no_again = R.id.dlg_notice_no_again,
                dlg_notice_title = R.id.dlg_notice_title,
                dlg_notice_view = R.id.dlg_notice_view,
                dlg_two_btn = R.id.dlg_two_btn,
                dlg_two_btn_left = R.id.dlg_two_btn_left,
                dlg_two_btn_right = R.id.dlg_two_btn_right,
                fragment_home_header_layout_frame = R.id.fragment_home_header_layout_frame,
                fragment_image_pager_layout_indicator = R.id.fragment_image_pager_layout_indicator,
                fragment_pager_title_layout = R.id.fragment_pager_title_layout,
                fragment_pager_title_layout_actionbar_title = R.id.fragment_pager_title_layout_actionbar_title,
                fragment_pager_title_layout_header = R.id.fragment_pager_title_layout_header,
                fragment_user_agreement_pager_bottom = R.id.fragment_user_agreement_pager_bottom,
                fragment_user_agreement_pager_cancel = R.id.fragment_user_agreement_pager_cancel,
                fragment_user_agreement_pager_sure = R.id.fragment_user_agreement_pager_sure,
                layout_frame = R.id.layout_frame,
                layout_line = R.id.layout_line,
                layout_listview = R.id.layout_listview,
                layout_loading_gif = R.id.layout_loading_gif,
                layout_loading_notice = R.id.layout_loading_notice,
                layout_recycleview = R.id.layout_recycleview,
                layout_recycleview_pull = R.id.layout_recycleview_pull,
                layout_viewpager = R.id.layout_viewpager,
                tab_widget = R.id.tab_widget;
    }
    public static final class id {
        public static final int layout_loading_gif = R.id.layout_loading_gif,
                layout_loading_notice = R.id.layout_loading_notice;
    }
    public static final class ColorRes {
        public static final int color_blue = R.color.color_blue,
                color_common_white = R.color.color_common_white,
                color_line = R.color.color_line,
                color_main = R.color.color_main,
                color_red = R.color.color_red,
                color_ripple = R.color.color_ripple,
                color_text = R.color.color_text,
                color_text_gray = R.color.color_text_gray;
    }
    public static final class color {
        public static final int color_main = R.color.color_main,
                color_main_deep = R.color.color_main_deep;
    }
    public static final class StringRes {
        public static final int app_name = R.string.app_name,
                dlg_android_data_permission13_notice_1 = R.string.dlg_android_data_permission13_notice_1,
                dlg_android_data_permission13_notice_2 = R.string.dlg_android_data_permission13_notice_2,
                dlg_android_data_permission13_notice_3 = R.string.dlg_android_data_permission13_notice_3,
                dlg_android_data_permission13_notice_4 = R.string.dlg_android_data_permission13_notice_4,
                dlg_android_data_permission13_notice_5 = R.string.dlg_android_data_permission13_notice_5,
                dlg_android_data_permission_notice_1 = R.string.dlg_android_data_permission_notice_1,
                dlg_android_data_permission_notice_2 = R.string.dlg_android_data_permission_notice_2,
                dlg_android_data_permission_notice_3 = R.string.dlg_android_data_permission_notice_3,
                dlg_android_data_permission_notice_4 = R.string.dlg_android_data_permission_notice_4,
                hint_input_phone = R.string.hint_input_phone,
                permission_toast_apply_background_permission = R.string.permission_toast_apply_background_permission,
                permission_toast_apply_floating_permission = R.string.permission_toast_apply_floating_permission,
                permission_toast_apply_notice_permission = R.string.permission_toast_apply_notice_permission,
                text_user_privacy = R.string.text_user_privacy,
                toast_sdcard_file_can_not_use = R.string.toast_sdcard_file_can_not_use;
    }
    public static final class string {
        public static final int data_fail = R.string.data_fail,
                data_ing = R.string.data_ing,
                data_none = R.string.data_none;
    }
    public static final class DimenRes {
        public static final int common_actionbar_height = R.dimen.common_actionbar_height,
                common_line_large = R.dimen.common_line_large;
    }
    public static final class DrawableRes {
        public static final int icon_toolbar_back_white = R.drawable.icon_toolbar_back_white,
                shape_white_round_8 = R.drawable.shape_white_round_8;
    }
    public static final class drawable {
        public static final int icon_loading_fail = R.drawable.icon_loading_fail,
                icon_loading_no_data = R.drawable.icon_loading_no_data;
    }
    public static final class array {
        public static final int day_of_week = R.array.day_of_week;
    }
    public static final class Styleable {
        public static final int[] ActionBasicLayout = R.styleable.ActionBasicLayout,
                CustomFrameLayout = R.styleable.CustomFrameLayout,
                CustomGridLayout = R.styleable.CustomGridLayout,
                CustomTagsGridView = R.styleable.CustomTagsGridView,
                InputView = R.styleable.InputView,
                RoundTextView = R.styleable.RoundTextView,
                SolidTextView = R.styleable.SolidTextView,
                StrokeTextView = R.styleable.StrokeTextView,
                TabWidget = R.styleable.TabWidget;
        public static final int ActionBasicLayout_ActionBasicLayout_has_padding = R.styleable.ActionBasicLayout_ActionBasicLayout_has_padding,
                CustomFrameLayout_CustomFrameLayout_X = R.styleable.CustomFrameLayout_CustomFrameLayout_X,
                CustomFrameLayout_CustomFrameLayout_Y = R.styleable.CustomFrameLayout_CustomFrameLayout_Y,
                CustomGridLayout_CustomGridLayout_divider = R.styleable.CustomGridLayout_CustomGridLayout_divider,
                CustomGridLayout_CustomGridLayout_horizontalSpacing = R.styleable.CustomGridLayout_CustomGridLayout_horizontalSpacing,
                CustomGridLayout_CustomGridLayout_numColumns = R.styleable.CustomGridLayout_CustomGridLayout_numColumns,
                CustomGridLayout_CustomGridLayout_verticalSpacing = R.styleable.CustomGridLayout_CustomGridLayout_verticalSpacing,
                CustomTagsGridView_CustomTagsGridView_horizontalSpacing = R.styleable.CustomTagsGridView_CustomTagsGridView_horizontalSpacing,
                CustomTagsGridView_CustomTagsGridView_verticalSpacing = R.styleable.CustomTagsGridView_CustomTagsGridView_verticalSpacing,
                InputView_InputView_has_line = R.styleable.InputView_InputView_has_line,
                RoundTextView_RoundTextView_Color = R.styleable.RoundTextView_RoundTextView_Color,
                RoundTextView_RoundTextView_Color_select = R.styleable.RoundTextView_RoundTextView_Color_select,
                SolidTextView_SolidTextView_circle = R.styleable.SolidTextView_SolidTextView_circle,
                SolidTextView_SolidTextView_color = R.styleable.SolidTextView_SolidTextView_color,
                SolidTextView_SolidTextView_paint_color = R.styleable.SolidTextView_SolidTextView_paint_color,
                SolidTextView_SolidTextView_paint_style = R.styleable.SolidTextView_SolidTextView_paint_style,
                SolidTextView_SolidTextView_paint_width = R.styleable.SolidTextView_SolidTextView_paint_width,
                SolidTextView_SolidTextView_radius = R.styleable.SolidTextView_SolidTextView_radius,
                SolidTextView_SolidTextView_redirection = R.styleable.SolidTextView_SolidTextView_redirection,
                SolidTextView_SolidTextView_ripple = R.styleable.SolidTextView_SolidTextView_ripple,
                StrokeTextView_StrokeTextView_color = R.styleable.StrokeTextView_StrokeTextView_color,
                StrokeTextView_StrokeTextView_radius = R.styleable.StrokeTextView_StrokeTextView_radius,
                TabWidget_TabWidget_Item_Bold = R.styleable.TabWidget_TabWidget_Item_Bold,
                TabWidget_TabWidget_Item_IndicatorBgColor = R.styleable.TabWidget_TabWidget_Item_IndicatorBgColor,
                TabWidget_TabWidget_Item_Padding_Width = R.styleable.TabWidget_TabWidget_Item_Padding_Width,
                TabWidget_TabWidget_Item_Select_Size = R.styleable.TabWidget_TabWidget_Item_Select_Size;
    }
}
