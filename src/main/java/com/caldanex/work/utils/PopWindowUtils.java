/*
 * Builds the app's popup dialogs on one shared static PopupWindow. Each show method inflates a
 * layout, fills its views and attaches click listeners, then shows the result through
 * initEditWindow or initEditWindow1f, both of which call init first. Results go back through small
 * callback interfaces, and each callback is invoked only after dismissPopupWindow has run.
 * dismissPopupWindow restores the activity window's alpha and dim flag, dismisses the popup and
 * nulls the shared field, which is what lets the next init build a window around new content.
 * Besides that field, the VIP pay dialog keeps its choices in static fields, and both pay dialogs
 * write the chosen pay type into AppStore.PAYTYPE.
 */
package com.caldanex.work.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.caldanex.work.R;
import com.caldanex.work.activity.NewsActivity;
import com.caldanex.work.widget.CircleImageView;
import com.lljjcoder.style.citylist.Toast.ToastUtils;

import cz.msebera.android.httpclient.util.TextUtils;

public class PopWindowUtils {
    /**
     * The one popup shared by every method here. init builds it only while this is null, and
     * dismissPopupWindow sets it back to null, so only one dialog is held at a time. A new
     * dialog's content view is used only if the previous one was cleared through
     * dismissPopupWindow.
     */
    public static PopupWindow popupWindow;
    /**
     * Animation style resource ids. The show methods pass one of these as the style argument,
     * which init hands to setAnimationStyle.
     */
    public static int LEFT_TO_RIGHT = R.style.ActionLeftToRight;
    public static int RIGHT_TO_LEFT = R.style.ActionRightToLeft;
    public static int DOWN_TO_TOP = R.style.ActionSheetDialogAnimation;
    public static int DOWN_TO_BOTTOM = R.style.ActionDownToButtom;
    /**
     * Plain aliases of Gravity values. The show methods in this class pass Gravity.RIGHT directly
     * instead of these.
     */
    public static int GRAVITY_BOTTOM = Gravity.BOTTOM; //底部居中
    public static int GRAVITY_TOP = Gravity.TOP;  //顶部居中
    public static int GRAVITY_LEFT = Gravity.LEFT;
    public static int GRAVITY_RIGHT = Gravity.RIGHT;

    /**
     * Configures the shared popup; callers must show it afterwards. When no window is held, a new
     * one is built around view at full width and the given height, with focus so an EditText
     * inside can take input. Touch, outside touch and focus are re-applied on every call, even to
     * a window that already exists.
     */
    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    public static void init(int style, int height, boolean bg, View view, final Activity activity) {
        // If a window is already held, the view and height arguments are not used; only the
        // settings below and the animation style are applied to the existing window.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, height, true);//宽度铺满,高度为height,获取焦点
        }
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);//获取焦点
        if (bg) {
            // An empty BitmapDrawable gives the popup a background. On older platforms a
            // PopupWindow without a background does not react to outside touches or the back key.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    dismissPopupWindow(activity);
                }
            });
        }
        // Set last so that it applies to the showAtLocation or showAsDropDown call the caller
        // makes next.
        popupWindow.setAnimationStyle(style);//设置popupwindow的进场和出场效果
    }

    /**
     * 全屏显示弹窗，并将背景变暗
     */
    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    public static void initEditWindow(int style, boolean bg, View lay, final Activity parent) {
        // Fills the window height and dims the activity to half opacity before showing. The
        // dimming stays until setParentViewAlpha(1f) runs, which dismissPopupWindow does.
        init(style, ViewGroup.LayoutParams.MATCH_PARENT, bg, lay, parent);
        setParentViewAlpha(0.5F, parent);
        // Shown on the activity's decor view at offset 0,0. With both width and height at
        // MATCH_PARENT, the popup covers the activity window.
        popupWindow.showAtLocation(parent.getWindow().getDecorView(), Gravity.RIGHT, 0, 0);
    }

    /**
     * 全屏显示弹窗，背景不变暗
     */
    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    public static void initEditWindow1f(int style, boolean bg, View lay, final Activity parent) {
        // Same as the dimming variant but leaves the activity's alpha and dim flag untouched. The
        // two text input dialogs in this class open through this method.
        init(style, ViewGroup.LayoutParams.MATCH_PARENT, bg, lay, parent);
        popupWindow.showAtLocation(parent.getWindow().getDecorView(), Gravity.RIGHT, 0, 0);
    }


    /**
     * 在anchor下方以下拉方式显示弹窗
     *
     * @param anchor   弹出此pop的当前view
     * @param bg       是否设置背景并在关闭时恢复透明度
     * @param lay      弹窗内容View
     * @param activity Activity
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static void initEditWindow(View anchor, boolean bg, View lay, final Activity activity) {
        // Resets the window to fully opaque and clears the dim flag first, so a drop-down opened
        // after a dimmed dialog does not keep the darkening.
        setParentViewAlpha(1f, activity);
        int positions[] = new int[2];
        anchor.getLocationOnScreen(positions);
        // Branches by platform level. From N, the popup takes only its content height and is
        // offset 180 pixels below the anchor. On levels 20 to 23 it takes full height with offset
        // 175, and on 19 full height with offset 75. The four-argument showAsDropDown with gravity
        // 0 exists only from KITKAT, which matches the annotation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            init(PopWindowUtils.DOWN_TO_BOTTOM, ViewGroup.LayoutParams.WRAP_CONTENT, bg, lay, activity);
            popupWindow.showAsDropDown(anchor, 0, 180);
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            init(PopWindowUtils.DOWN_TO_BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, bg, lay, activity);
            popupWindow.showAsDropDown(anchor, 0, 175, 0);
        } else {
            init(PopWindowUtils.DOWN_TO_BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, bg, lay, activity);
            popupWindow.showAsDropDown(anchor, 0, 75, 0);
        }

    }

    /**
     * @param bgAlpha 透明度
     */
    public static void setParentViewAlpha(float bgAlpha, Activity activity) {
        // Sets the alpha of the whole activity window. Only an exact 1.0f counts as opaque and
        // clears FLAG_DIM_BEHIND; any other value, for example the 0.5F from initEditWindow, adds
        // that flag.
        final WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1.0f) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);// 取消背景变暗
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);// 背景变暗
        }
        // Written back last, because changing lp alone has no effect on the window until
        // setAttributes is called.
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 关闭
     * @param activity Activity
     */
    public static void dismissPopupWindow(Activity activity) {
        // Calling this twice, or with no window, does nothing. A window already hidden (closed by
        // an outside touch or the back key, whose dismiss listener lands here) is still cleared.
        // Opacity is restored before the window is dismissed.
        if (popupWindow != null) {
            setParentViewAlpha(1f, activity);
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * Returns true only while a popup is held and currently showing. After dismissPopupWindow the
     * field is null, so this returns false.
     */
    public static boolean isShow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 显示底部弹出的菜单
     */
    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    public static void showBootomMenue(final Activity activity, final CallBack callBack) {
        // Fixed four-option menu. Each option closes the popup and reports its label to callBack,
        // while Cancel only closes.
        View lay = LayoutInflater.from(activity).inflate(R.layout.item_bottom_menue, null);
        TextView tv1 = (TextView) lay.findViewById(R.id.tv1);
        TextView tv2 = (TextView) lay.findViewById(R.id.tv2);
        TextView tv3 = (TextView) lay.findViewById(R.id.tv3);
        TextView tv4 = (TextView) lay.findViewById(R.id.tv4);
        TextView tvCancel = (TextView) lay.findViewById(R.id.tvCancel);
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing before the callback matters. The field is already null when onSelect
                // runs, so a callback that opens another dialog from this class gets a freshly
                // built window with its own content.
                dismissPopupWindow(activity);
                if (callBack != null) {
                    // Sends a fixed string per row, not the TextView's text, so changing the
                    // layout's labels does not change what callBack receives.
                    callBack.onSelect("男性");
                }
            }
        });
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPopupWindow(activity);
                if (callBack != null) {
                    callBack.onSelect("女性");
                }
            }
        });
        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPopupWindow(activity);
                if (callBack != null) {
                    callBack.onSelect("粉丝");
                }
            }
        });
        tv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPopupWindow(activity);
                if (callBack != null) {
                    callBack.onSelect("智能投放");
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPopupWindow(activity);
            }
        });

        // Shown dimmed to half opacity. Because bg is true, an outside touch also closes it
        // through the dismiss listener, without calling callBack.
        initEditWindow(PopWindowUtils.DOWN_TO_TOP, true, lay, activity);
    }

    /**
     * 显示底部弹出的菜单，size为显示的选项个数
     */
    public static void showBootomMenue(final Activity activity, int size, String text1, String text2, String text3, String text4, final CallBack callBack) {
        // Generic menu with up to four options. All four rows start hidden, and size picks how
        // many of the first rows are shown with the given texts; for size 2, for example, text3
        // and text4 are ignored. Any size outside 1 to 4 leaves every option hidden, so only
        // Cancel is visible.
        View lay = LayoutInflater.from(activity).inflate(R.layout.item_bottom_menue, null);
        TextView tv1 = (TextView) lay.findViewById(R.id.tv1);
        TextView tv2 = (TextView) lay.findViewById(R.id.tv2);
        TextView tv3 = (TextView) lay.findViewById(R.id.tv3);
        TextView tv4 = (TextView) lay.findViewById(R.id.tv4);
        TextView tvCancel = (TextView) lay.findViewById(R.id.tvCancel);
        tv1.setVisibility(View.GONE);
        tv2.setVisibility(View.GONE);
        tv3.setVisibility(View.GONE);
        tv4.setVisibility(View.GONE);
        if(size==1){
            tv1.setVisibility(View.VISIBLE);
            tv1.setText(text1);
        }
        if(size==2){
            tv1.setVisibility(View.VISIBLE);
            tv2.setVisibility(View.VISIBLE);
            tv1.setText(text1);
            tv2.setText(text2);
        }
        if(size==3){
            tv1.setVisibility(View.VISIBLE);
            tv2.setVisibility(View.VISIBLE);
            tv3.setVisibility(View.VISIBLE);
            tv1.setText(text1);
            tv2.setText(text2);
            tv3.setText(text3);
        }
        if(size==4){
            tv1.setVisibility(View.VISIBLE);
            tv2.setVisibility(View.VISIBLE);
            tv3.setVisibility(View.VISIBLE);
            tv4.setVisibility(View.VISIBLE);
            tv1.setText(text1);
            tv2.setText(text2);
            tv3.setText(text3);
            tv4.setText(text4);
        }
        // Listeners are set on all four rows, but a GONE row cannot be tapped, so only the rows
        // that size revealed can report.
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPopupWindow(activity);
                if (callBack != null) {
                    // Reports the row position as "1" to "4", not the displayed text1 to text4.
                    callBack.onSelect("1");
                }
            }
        });
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPopupWindow(activity);
                if (callBack != null) {
                    callBack.onSelect("2");
                }
            }
        });
        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPopupWindow(activity);
                if (callBack != null) {
                    callBack.onSelect("3");
                }
            }
        });
        tv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPopupWindow(activity);
                if (callBack != null) {
                    callBack.onSelect("4");
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPopupWindow(activity);
            }
        });
        initEditWindow(PopWindowUtils.DOWN_TO_TOP, true, lay, activity);
    }
    /***
     * 回调
     */
    public interface CallBack {
        /**
         * Single-string result shared by most dialogs here. Its meaning depends on the dialog: an
         * option label, a position string, a pay type, an entered code, "sure" or an empty string.
         */
        void onSelect(String type);
    }

    /**
     * 选择支付方式
     */
    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    public static void showPayMenue(final Activity activity, String price, final CallBack callBack) {
        // Payment chooser. It shows price, lets the user mark one of three rows, and on confirm
        // reports the chosen pay type; the close icon only dismisses.
        View lay = LayoutInflater.from(activity).inflate(R.layout.item_pay_menue, null);
        RelativeLayout wxLayout = (RelativeLayout) lay.findViewById(R.id.rlWX);
        RelativeLayout aliLayout = (RelativeLayout) lay.findViewById(R.id.rlZFB);
        RelativeLayout balanceLayout = (RelativeLayout) lay.findViewById(R.id.rlYer);
        TextView tvPrice = (TextView) lay.findViewById(R.id.tvPrice);
        TextView tvSure = (TextView) lay.findViewById(R.id.tvSure);
        ImageView ivDel = (ImageView) lay.findViewById(R.id.ivDel);
        final ImageView iv1 = (ImageView) lay.findViewById(R.id.iv1);
        final ImageView iv2 = (ImageView) lay.findViewById(R.id.iv2);
        final ImageView iv3 = (ImageView) lay.findViewById(R.id.iv3);
        // An empty price is shown as "0.00".
        tvPrice.setText(TextUtils.isEmpty(price) ? "0.00" : price);
        wxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Exactly one check mark shows at a time: the tapped row gets the selected icon,
                // and setImageResource(0) clears the other two. The choice is kept in the static
                // AppStore.PAYTYPE, not in a local variable.
                iv1.setImageResource(R.mipmap.icon_keyvalue_selected);
                iv2.setImageResource(0);
                iv3.setImageResource(0);
                AppStore.PAYTYPE = AppStore.WX;
            }
        });
        aliLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv1.setImageResource(0);
                iv2.setImageResource(R.mipmap.icon_keyvalue_selected);
                iv3.setImageResource(0);
                AppStore.PAYTYPE = AppStore.AL;
            }
        });
        balanceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv1.setImageResource(0);
                iv2.setImageResource(0);
                iv3.setImageResource(R.mipmap.icon_keyvalue_selected);
                AppStore.PAYTYPE = AppStore.YER;
            }
        });
        //closePop
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPopupWindow(activity);
            }
        });
        //确定
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends whatever AppStore.PAYTYPE holds at tap time. This method does not set it
                // on open, so if no row was tapped, the value is one that code outside this dialog
                // left there.
                dismissPopupWindow(activity);
                if (callBack != null) {
                    callBack.onSelect(AppStore.PAYTYPE);
                }
            }
        });
        initEditWindow(PopWindowUtils.DOWN_TO_TOP, true, lay, activity);
    }

    /**
     * Membership purchase dialog with three tiers, a pay-type chooser and an agreement radio
     * button. Tier, price and pay type live in static fields and AppStore.PAYTYPE, because the
     * anonymous listeners must assign them. Confirm passes them to VIPCallBack only after the
     * agreement button has been checked.
     */
    @SuppressLint("ResourceType")
    public static void showPayMenue(final Activity activity, String price1, String price2, String price3, final VIPCallBack callBack) {
        View lay = LayoutInflater.from(activity).inflate(R.layout.item_pay_menue2, null);
        RadioGroup rg = (RadioGroup) lay.findViewById(R.id.rg);

        RelativeLayout wxLayout = (RelativeLayout) lay.findViewById(R.id.rlWX);
        RelativeLayout aliLayout = (RelativeLayout) lay.findViewById(R.id.rlZFB);
        RelativeLayout balanceLayout = (RelativeLayout) lay.findViewById(R.id.rlYer);
        TextView tvXieyi = (TextView) lay.findViewById(R.id.tvXieyi);
        TextView tvPrice1 = (TextView) lay.findViewById(R.id.tvPrice1);
        TextView tvPrice2 = (TextView) lay.findViewById(R.id.tvPrice2);
        TextView tvPrice3 = (TextView) lay.findViewById(R.id.tvPrice3);
        TextView tvP1 = (TextView) lay.findViewById(R.id.tvP1);
        TextView tvP2 = (TextView) lay.findViewById(R.id.tvP2);
        TextView tvP3 = (TextView) lay.findViewById(R.id.tvP3);
        final LinearLayout llSelect1 = (LinearLayout) lay.findViewById(R.id.llSelect1);
        final LinearLayout llSelect2 = (LinearLayout) lay.findViewById(R.id.llSelect2);
        final LinearLayout llSelect3 = (LinearLayout) lay.findViewById(R.id.llSelect3);
        TextView tvSure = (TextView) lay.findViewById(R.id.tvSure);
        ImageView ivDel = (ImageView) lay.findViewById(R.id.ivDel);
        final ImageView iv1 = (ImageView) lay.findViewById(R.id.iv1);
        final ImageView iv2 = (ImageView) lay.findViewById(R.id.iv2);
        final ImageView iv3 = (ImageView) lay.findViewById(R.id.iv3);

        // The price later reported is read back from these labels as trimmed text, not taken from
        // the price1 to price3 arguments.
        tvP1.setText(price1);
        tvP2.setText(price2);
        tvP3.setText(price3);
        // tvPrice1 to tvPrice3 keep their layout text and are drawn struck through. setFlags
        // replaces the paint's whole flag set, so anti-aliasing has to be listed again next to
        // strike-through.
        tvPrice1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvPrice3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Defaults, so that a confirm with no taps reports tier "1", the trimmed price1 text and
        // AppStore.WX.
        price = tvP1.getText().toString().trim();
        vipType = "1";
        AppStore.PAYTYPE = AppStore.WX;

        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                // Only the button with id rb counts as agreement; checking any other button in the
                // group leaves isAgreen unchanged.
                if (i == R.id.rb) {
                    isAgreen = true;
                }
            }
        });

        tvXieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens NewsActivity with the fixed id and title shown. The popup is not
                // dismissed, so it is still there when the user comes back.
                NewsActivity.actionStart(activity,"47","悦橙付费服务协议");
            }
        });
        llSelect1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tier tap records its number and the trimmed text of its price label. It
                // then gives the tapped tier the highlight drawable and the other two the gray
                // one.
                vipType = "1";
                price = tvP1.getText().toString().trim();
                llSelect1.setBackground(activity.getResources().getDrawable(R.drawable.circle_jianbian_col_fef3db));
                llSelect2.setBackground(activity.getResources().getDrawable(R.drawable.circle_jianbian_col_gray));
                llSelect3.setBackground(activity.getResources().getDrawable(R.drawable.circle_jianbian_col_gray));
            }
        });
        llSelect2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vipType = "2";
                price = tvP2.getText().toString().trim();
                llSelect1.setBackground(activity.getResources().getDrawable(R.drawable.circle_jianbian_col_gray));
                llSelect2.setBackground(activity.getResources().getDrawable(R.drawable.circle_jianbian_col_fef3db));
                llSelect3.setBackground(activity.getResources().getDrawable(R.drawable.circle_jianbian_col_gray));
            }
        });llSelect3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vipType = "3";
                price = tvP3.getText().toString().trim();
                llSelect1.setBackground(activity.getResources().getDrawable(R.drawable.circle_jianbian_col_gray));
                llSelect2.setBackground(activity.getResources().getDrawable(R.drawable.circle_jianbian_col_gray));
                llSelect3.setBackground(activity.getResources().getDrawable(R.drawable.circle_jianbian_col_fef3db));
            }
        });


        wxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same one-of-three check-mark scheme as the single-price pay dialog, again stored
                // in AppStore.PAYTYPE.
                iv1.setImageResource(R.mipmap.icon_keyvalue_selected);
                iv2.setImageResource(0);
                iv3.setImageResource(0);
                AppStore.PAYTYPE = AppStore.WX;
            }
        });
        aliLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv1.setImageResource(0);
                iv2.setImageResource(R.mipmap.icon_keyvalue_selected);
                iv3.setImageResource(0);
                AppStore.PAYTYPE = AppStore.AL;
            }
        });
        balanceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv1.setImageResource(0);
                iv2.setImageResource(0);
                iv3.setImageResource(R.mipmap.icon_keyvalue_selected);
                AppStore.PAYTYPE = AppStore.YER;
            }
        });
        //确定
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm is refused with a toast until isAgreen is true. The popup stays open so
                // the user can check the agreement and tap again.
                if(!isAgreen){
                    ToastUtils.showShortToast(activity,"请先同意悦橙付费服务协议");
                    return;
                }
                dismissPopupWindow(activity);
                if (callBack != null) {
                    // Reports the tier as "1" to "3", that tier's displayed price text, and the
                    // current AppStore.PAYTYPE.
                    callBack.onSelect(vipType, price, AppStore.PAYTYPE);
                }
            }
        });
        //closePop
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPopupWindow(activity);
            }
        });
        initEditWindow(PopWindowUtils.DOWN_TO_TOP, true, lay, activity);
    }

    public interface VIPCallBack {
        /**
         * vipType and price arrive as strings taken from this class's static fields; payType is
         * whatever value AppStore.PAYTYPE held.
         */
        void onSelect(String vipType, String price, String payType);
    }

    public interface PayCallBack {

        void onSelect(int type, String price, String payType);
    }

    /**
     * Selection state of the VIP dialog. These are static because anonymous listeners cannot
     * assign method locals, so one set is shared by every opening of that dialog. price stays null
     * until showPayMenue fills it from tvP1.
     */
    private static boolean isAgreen;
    private static String vipType = "1";
    private static String price;

    public static void showToast(final Activity activity, String title, String content, final CallBack callBack) {
        // Message box with one confirm button. An empty title is replaced by a default title and
        // empty content by a single space; confirm dismisses and reports an empty string.
        View lay = LayoutInflater.from(activity).inflate(R.layout.item_toast, null);
        TextView tvContent = (TextView) lay.findViewById(R.id.tvContent);
        TextView tvTitle = (TextView) lay.findViewById(R.id.tvTitle);
        TextView tvSure = (TextView) lay.findViewById(R.id.tvSure);
        tvTitle.setText(TextUtils.isEmpty(title) ? "提示" : title);
        tvContent.setText(TextUtils.isEmpty(content) ? " " : content);
        //确定
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPopupWindow(activity);
                if (callBack != null) {
                    callBack.onSelect("");
                }
            }
        });
        initEditWindow(PopWindowUtils.DOWN_TO_TOP, true, lay, activity);
    }

    public static void showToastBottom(final Activity activity, String content) {
        // Shows content with a close icon; the icon only dismisses, and there is no callback.
        View lay = LayoutInflater.from(activity).inflate(R.layout.item_toast_bottom, null);
        TextView tvContent = (TextView) lay.findViewById(R.id.tvContent);
        ImageView ivDel = (ImageView) lay.findViewById(R.id.ivDel);
        tvContent.setText(TextUtils.isEmpty(content) ? " " : content);
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPopupWindow(activity);
            }
        });
        initEditWindow(PopWindowUtils.DOWN_TO_TOP, true, lay, activity);
    }

    public static void showToastBottom(final Activity activity, String content, final CallBack back) {
        // Content dialog built from another layout, whose only button dismisses it.
        View lay = LayoutInflater.from(activity).inflate(R.layout.layout_center_view4, null);
        TextView tvContent = (TextView) lay.findViewById(R.id.tvContent);
        TextView tvSure = (TextView) lay.findViewById(R.id.tvSure);
        tvContent.setText(TextUtils.isEmpty(content) ? " " : content);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPopupWindow(activity);
            }
        });
        initEditWindow(PopWindowUtils.DOWN_TO_TOP, true, lay, activity);
    }

    public static void showCenterBottom(final Activity activity, String content, boolean isShowCancel, final ClickCallBack callBack) {
        // Confirm dialog: Sure reports true and Cancel reports false, both after dismissing. With
        // isShowCancel false, Cancel is GONE, so no button can report false. An outside touch
        // closes the popup without any callback.
        View lay = LayoutInflater.from(activity).inflate(R.layout.layout_center_view, null);
        TextView tvTitle = (TextView) lay.findViewById(R.id.tvTitle);
        TextView tvContent = (TextView) lay.findViewById(R.id.tvContent);
        TextView tvCancel = (TextView) lay.findViewById(R.id.tvCancel);
        TextView tvSure = (TextView) lay.findViewById(R.id.tvSure);
        tvContent.setText(TextUtils.isEmpty(content) ? " " : content);
        if(!isShowCancel){
            tvCancel.setVisibility(View.GONE);
        }
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPopupWindow(activity);
                if(callBack!=null){
                    callBack.onSelect(false);
                }
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPopupWindow(activity);
                if(callBack!=null){
                    callBack.onSelect(true);
                }
            }
        });
        initEditWindow(PopWindowUtils.DOWN_TO_TOP, true, lay, activity);
    }

    public static void showCenterBottom(final Activity activity, String title,String content,boolean isShowCancel,final ClickCallBack callBack) {
        // Same as the overload above, plus a title and a delete icon that closes without a
        // callback. An empty title becomes a single space.
        View lay = LayoutInflater.from(activity).inflate(R.layout.layout_center_view, null);
        ImageView ivDel= (ImageView) lay.findViewById(R.id.tvDel);
        TextView tvTitle = (TextView) lay.findViewById(R.id.tvTitle);
        TextView tvContent = (TextView) lay.findViewById(R.id.tvContent);
        TextView tvCancel = (TextView) lay.findViewById(R.id.tvCancel);
        TextView tvSure = (TextView) lay.findViewById(R.id.tvSure);
        tvContent.setText(TextUtils.isEmpty(content) ? " " : content);
        tvTitle.setText(TextUtils.isEmpty(title) ? " " : title);
        if(!isShowCancel){
            tvCancel.setVisibility(View.GONE);
        }
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPopupWindow(activity);
                if(callBack!=null){
                    callBack.onSelect(false);
                }
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPopupWindow(activity);
                if(callBack!=null){
                    callBack.onSelect(true);
                }
            }
        });ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPopupWindow(activity);
            }
        });
        initEditWindow(PopWindowUtils.DOWN_TO_TOP, true, lay, activity);
    }

    public static void showCenterBottom(final Activity activity, String count,String num1,String num2,final ClickCallBack callBack) {
        View lay = LayoutInflater.from(activity).inflate(R.layout.layout_center_view2, null);
        TextView tvOrderNum = (TextView) lay.findViewById(R.id.tvOrderNum);
        TextView tvNum1 = (TextView) lay.findViewById(R.id.tvNum1);
        TextView tvNum2 = (TextView) lay.findViewById(R.id.tvNum2);
        TextView tvSure = (TextView) lay.findViewById(R.id.tvSure);
        // The texts are set as given. Prefixing "" changes nothing for a non-null string, and a
        // null num1 or num2 shows as "null".
        tvOrderNum.setText(count);
        tvNum1.setText(""+num1);
        tvNum2.setText(""+num2);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPopupWindow(activity);
                if(callBack!=null){
                    callBack.onSelect(true);
                }
            }
        });
        initEditWindow(PopWindowUtils.DOWN_TO_TOP, true, lay, activity);
    }

    public static void showCenterBottom(final Activity activity, String count,double num1,double num2,final ClickCallBack callBack) {
        // Uses its own layout, a fixed description text and a 个 suffix on count. Sure reports
        // true, while the delete icon reports nothing.
        View lay = LayoutInflater.from(activity).inflate(R.layout.layout_center_view3, null);
        TextView tvOrderNum = (TextView) lay.findViewById(R.id.tvOrderNum);
        TextView tvContent = (TextView) lay.findViewById(R.id.tvContent);
        TextView tvNum1 = (TextView) lay.findViewById(R.id.tvNum1);
        TextView tvNum2 = (TextView) lay.findViewById(R.id.tvNum2);
        TextView tvSure = (TextView) lay.findViewById(R.id.tvSure);
        ImageView ivDel = (ImageView) lay.findViewById(R.id.ivDel);
        tvContent.setText("委托需求订单");
        tvOrderNum.setText(count+"个");
        // The empty-string prefix turns each double into text with Java's default formatting, so
        // 12.5 shows "12.5" and 3 shows "3.0".
        tvNum1.setText(""+num1);
        tvNum2.setText(""+num2);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPopupWindow(activity);
                if(callBack!=null){
                    callBack.onSelect(true);
                }
            }
        });
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPopupWindow(activity);
            }
        });

        initEditWindow(PopWindowUtils.DOWN_TO_TOP, true, lay, activity);
    }


    public static void showBindReferrer(final Activity activity, final CallBack callBack) {
        // Referrer input dialog, shown without dimming. The close icon and a tap on the rlbg
        // layout both dismiss it without a callback.
        View lay = LayoutInflater.from(activity).inflate(R.layout.layout_bind_view, null);
        final EditText etCode = (EditText) lay.findViewById(R.id.etCode);
        TextView tvSure = (TextView) lay.findViewById(R.id.tvSure);
        RelativeLayout rlBg = (RelativeLayout) lay.findViewById(R.id.rlbg);
        ImageView ivDel = (ImageView) lay.findViewById(R.id.ivDel);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Input is checked after trimming, so "   " is refused with a toast and the popup
                // stays open. Valid input is trimmed again and passed to callBack.
                if(TextUtils.isEmpty(etCode.getText().toString().trim())){
                    ToastUtils.showShortToast(activity,"请输入推荐人手机号或邀请码");
                    return;
                }
                dismissPopupWindow(activity);
                if(callBack!=null){
                    callBack.onSelect(etCode.getText().toString().trim());
                }
            }
        });ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPopupWindow(activity);
            }
        });
        rlBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPopupWindow(activity);
            }
        });
        initEditWindow1f(PopWindowUtils.DOWN_TO_TOP, true, lay, activity);
    }


    public static void showHongbaoImg(final Activity activity, final CallBack callBack) {
        // Image dialog with a button that reports "" and a close icon. With bg false, init sets
        // neither the background nor the dismiss listener. So only these two buttons run
        // dismissPopupWindow here and restore the window alpha and the field.
        View lay = LayoutInflater.from(activity).inflate(R.layout.layout_hongbao_img, null);
        Button tvSure = (Button) lay.findViewById(R.id.tvSure);
        ImageView ivDel = (ImageView) lay.findViewById(R.id.ivDel);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPopupWindow(activity);
                if(callBack!=null){
                    callBack.onSelect("");
                }
            }
        });ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPopupWindow(activity);
            }
        });
        initEditWindow(PopWindowUtils.DOWN_TO_TOP, false, lay, activity);
    }

    public static void showGetHongbao(final Activity activity, String headUrl, String nickName, String count, final CallBack callBack) {
        // Shows the sender's avatar, name and count. Tapping ivGet dismisses and reports "", and
        // the close icon only dismisses.
        View lay = LayoutInflater.from(activity).inflate(R.layout.layout_get_hongbao, null);
        ImageView ivGet = (ImageView) lay.findViewById(R.id.ivGet);
        ImageView ivDel = (ImageView) lay.findViewById(R.id.ivDel);
        CircleImageView civHead = (CircleImageView) lay.findViewById(R.id.civHead);
        TextView tvName = (TextView) lay.findViewById(R.id.tvName);
        TextView tvIntro = (TextView) lay.findViewById(R.id.tvIntro);
        // Avatar source: an empty headUrl shows the app icon, and a value containing "http"
        // anywhere is loaded as it is. Any other value is appended to a fixed base address, so
        // "img/a.png" is loaded from that address followed by img/a.png. Glide shows the app icon
        // while loading and if loading fails.
        if (TextUtils.isEmpty(headUrl)) {
            civHead.setImageResource(R.mipmap.app_icon);
        } else {
            if (headUrl.contains("http")) {
                Glide.with(activity)
                        .load(headUrl)
                        .dontAnimate()
                        .placeholder(R.mipmap.app_icon)
                        .error(R.mipmap.app_icon)
                        .into(civHead);
            } else {
                Glide.with(activity)
                        .load("http://app-host.example/" + headUrl)
                        .dontAnimate()
                        .placeholder(R.mipmap.app_icon)
                        .error(R.mipmap.app_icon)
                        .into(civHead);
            }

        }

        // nickName is concatenated as it is, so a null name appears as "null" in the text.
        tvName.setText("来自" + nickName + "的红包");
        tvIntro.setText(count);
        ivGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopupWindow(activity);
                if(callBack!=null){
                    callBack.onSelect("");
                }
            }
        });
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPopupWindow(activity);
            }
        });
        initEditWindow(PopWindowUtils.DOWN_TO_TOP, true, lay, activity);
    }


    public static void showQYHHRXieyi(final Activity activity, String content, final CallBack callBack) {
        // Agreement text dialog. content is parsed by Html.fromHtml, so its tags become styling
        // and are not shown literally. Sure dismisses and reports "sure", and cancel only
        // dismisses.
        View lay = LayoutInflater.from(activity).inflate(R.layout.layout_qyhhr_xieyi, null);
        TextView mwv = (TextView) lay.findViewById(R.id.mwv);
        TextView tvCancel = (TextView) lay.findViewById(R.id.tvCancel);
        TextView tvSure = (TextView) lay.findViewById(R.id.tvSure);
        mwv.setText(Html.fromHtml(content));


        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPopupWindow(activity);
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPopupWindow(activity);
                if (callBack != null) {
                    callBack.onSelect("sure");
                }
            }
        });
        initEditWindow(PopWindowUtils.DOWN_TO_TOP, true, lay, activity);
    }

    public static void showXieyi(final Activity activity, final CallBack callBack) {
        // Agreement prompt with two links that open NewsActivity with fixed ids and titles,
        // leaving the popup open. It is shown with bg false, so init attaches no dismiss listener.
        // Cancel and sure both call dismissPopupWindow, and only sure reports "sure".
        View lay = LayoutInflater.from(activity).inflate(R.layout.layout_xieyi, null);
        TextView tvFwxy = (TextView) lay.findViewById(R.id.tvFwxy);
        TextView tvYszc = (TextView) lay.findViewById(R.id.tvYszc);
        TextView tvCancel = (TextView) lay.findViewById(R.id.tvCancel);
        TextView tvSure = (TextView) lay.findViewById(R.id.tvSure);

        //取消
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPopupWindow(activity);
            }
        });
        //服务协议
        tvFwxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewsActivity.actionStart(activity, "1", "服务协议");
            }
        });
        //隐私政策
        tvYszc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewsActivity.actionStart(activity, "45", "隐私政策");
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPopupWindow(activity);
                if (callBack != null) {
                    callBack.onSelect("sure");
                }
            }
        });
        initEditWindow(PopWindowUtils.DOWN_TO_TOP, false, lay, activity);
    }



    public static void showCenterZDYYQM(final Activity activity, final CallBack callBack) {
        // Custom code input, shown without dimming. The watcher caps the length at mMaxNum, and
        // confirm requires at least 4 trimmed characters.
        View lay = LayoutInflater.from(activity).inflate(R.layout.layout_cenetr_zdyyqm, null);
        final EditText etCode = (EditText) lay.findViewById(R.id.etCode);
        ImageView ivDel = (ImageView) lay.findViewById(R.id.ivDel);
        TextView tvSure = (TextView) lay.findViewById(R.id.tvSure);

        // 限制输入长度，超出时删除多余字符并提示
        etCode.addTextChangedListener(new TextWatcher() {
            // wordNum keeps the text from onTextChanged so that afterTextChanged can compare its
            // length with mMaxNum.
            private CharSequence wordNum;
            private int selectionStart;
            private int selectionEnd;
            int mMaxNum = 8;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                wordNum = s;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                selectionStart = etCode.getSelectionStart();
                selectionEnd = etCode.getSelectionEnd();
                // When the length passes mMaxNum, the character just before the cursor is deleted
                // and a toast names the limit. For example, typing a ninth character at the end
                // leaves the cursor at 9, and delete(8, 9) removes that character.
                if (wordNum.length() > mMaxNum) {
                    editable.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    etCode.setText(editable);
                    etCode.setSelection(tempSelection);
                    ToastUtils.showShortToast(activity, "最多输入" + mMaxNum + "字符");
                }
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both checks use the trimmed text, and the popup stays open after either toast.
                // For example, "abc" fails the 4-character minimum and "abcd" passes.
                if(TextUtils.isEmpty(etCode.getText().toString().trim())){
                    ToastUtils.showShortToast(activity,"填写自自定义邀请码");
                    return;
                }
                if(etCode.getText().toString().trim().length()<4){
                    ToastUtils.showShortToast(activity,"自定义邀请码最少4位");
                    return;
                }
                dismissPopupWindow(activity);
                if(callBack!=null){
                    callBack.onSelect(etCode.getText().toString().trim());
                }
            }
        });ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPopupWindow(activity);
            }
        });
        initEditWindow1f(PopWindowUtils.DOWN_TO_TOP, true, lay, activity);
    }

    public interface CallBackCode {
        void onSelect(String code);
    }

    public interface ClickCallBack {
        void onSelect(boolean isOK);
    }

    /**
     * Verification-code dialog. On open it runs ClickSmsBtn.clickGetSms on tvCode and asks
     * ApiUtils.GetCode to send a code to phone, showing a toast when that callback fires. tvCode
     * repeats both calls, and ivClose dismisses and calls ClickSmsBtn.stopTimer.
     */
    public static void showCenterInputCode(final Activity activity, String phone, final CallBackCode callBackCode) {
        View lay = LayoutInflater.from(activity).inflate(R.layout.layout_code_input, null);
        TextView tvPhone = (TextView) lay.findViewById(R.id.tvPhone);
        PhoneCode pc = (PhoneCode) lay.findViewById(R.id.pc);
        TextView tvCode = (TextView) lay.findViewById(R.id.tvCode);
        ImageView ivClose = (ImageView) lay.findViewById(R.id.ivClose);

        tvPhone.setText("已发送到手机号码：" + phone);
        ClickSmsBtn.clickGetSms(activity, "s后重新获取", tvCode);
        ApiUtils.GetCode(activity, phone, new ApiUtils.CallBack() {
            @Override
            public void callBack() {
                ToastUtils.showShortToast(activity, activity.getResources().getString(R.string.get_verification_code_success));
            }
        });
        pc.setOnInputListener(new PhoneCode.OnInputListener() {
            @Override
            public void onSucess(String code) {
                // PhoneCode reports the completed code through onSucess, and this forwards it to
                // callBackCode after dismissing.
                dismissPopupWindow(activity);
                if (callBackCode != null) {
                    callBackCode.onSelect(code);
                }
            }

            @Override
            public void onInput() {

            }
        });
        tvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickSmsBtn.clickGetSms(activity, "s后重新获取", tvCode);
                ApiUtils.GetCode(activity, phone, new ApiUtils.CallBack() {
                    @Override
                    public void callBack() {
                        ToastUtils.showShortToast(activity, activity.getResources().getString(R.string.get_verification_code_success));
                    }
                });
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPopupWindow(activity);
                ClickSmsBtn.stopTimer();
            }
        });
        initEditWindow(PopWindowUtils.DOWN_TO_TOP, true, lay, activity);
    }

    /**
     * Feedback dialog with five stars and a comment box. Tapping star n shows the pressed icon on
     * stars 1 to n and the plain icon on the rest, so star 3 lights iv1 to iv3. The rating lives
     * only in these images and is never passed to callBack.
     */
    public static void showCommentUI(final Activity activity, final CallBack callBack) {
        View lay = LayoutInflater.from(activity).inflate(R.layout.layout_comment_ui, null);
        final ImageView iv1 = (ImageView) lay.findViewById(R.id.iv1);
        final ImageView iv2 = (ImageView) lay.findViewById(R.id.iv2);
        final ImageView iv3 = (ImageView) lay.findViewById(R.id.iv3);
        final ImageView iv4 = (ImageView) lay.findViewById(R.id.iv4);
        final ImageView iv5 = (ImageView) lay.findViewById(R.id.iv5);

        final EditText etCmment = (EditText) lay.findViewById(R.id.etCmment);
        TextView cancel = (TextView) lay.findViewById(R.id.cancel);
        TextView sure = (TextView) lay.findViewById(R.id.sure);
        View.OnClickListener firstStarListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv1.setImageResource(R.mipmap.icon_xing_press);
                iv2.setImageResource(R.mipmap.icon_xing);
                iv3.setImageResource(R.mipmap.icon_xing);
                iv4.setImageResource(R.mipmap.icon_xing);
                iv5.setImageResource(R.mipmap.icon_xing);
            }
        };
        iv1.setOnClickListener(firstStarListener);
        iv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv1.setImageResource(R.mipmap.icon_xing_press);
                iv2.setImageResource(R.mipmap.icon_xing_press);
                iv3.setImageResource(R.mipmap.icon_xing);
                iv4.setImageResource(R.mipmap.icon_xing);
                iv5.setImageResource(R.mipmap.icon_xing);
            }
        });
        iv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv1.setImageResource(R.mipmap.icon_xing_press);
                iv2.setImageResource(R.mipmap.icon_xing_press);
                iv3.setImageResource(R.mipmap.icon_xing_press);
                iv4.setImageResource(R.mipmap.icon_xing);
                iv5.setImageResource(R.mipmap.icon_xing);
            }
        });
        iv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv1.setImageResource(R.mipmap.icon_xing_press);
                iv2.setImageResource(R.mipmap.icon_xing_press);
                iv3.setImageResource(R.mipmap.icon_xing_press);
                iv4.setImageResource(R.mipmap.icon_xing_press);
                iv5.setImageResource(R.mipmap.icon_xing);
            }
        });
        iv5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv1.setImageResource(R.mipmap.icon_xing_press);
                iv2.setImageResource(R.mipmap.icon_xing_press);
                iv3.setImageResource(R.mipmap.icon_xing_press);
                iv4.setImageResource(R.mipmap.icon_xing_press);
                iv5.setImageResource(R.mipmap.icon_xing_press);
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blank text after trimming is refused with a toast and the popup stays open.
                // Otherwise the trimmed comment is sent after dismissing.
                if (TextUtils.isEmpty(etCmment.getText().toString().trim())) {
                    ToastUtils.showShortToast(activity, "请输入反馈类容");
                    return;
                }
                dismissPopupWindow(activity);
                if (callBack != null) {
                    callBack.onSelect(etCmment.getText().toString().trim());
                }
            }
        });

        //取消
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPopupWindow(activity);
            }
        });
        initEditWindow(PopWindowUtils.DOWN_TO_TOP, true, lay, activity);
    }
}
