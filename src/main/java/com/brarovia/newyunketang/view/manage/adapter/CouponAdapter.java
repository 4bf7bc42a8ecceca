/*
 * Binds coupon records to the item_coupon row, deriving every label from numeric codes on each
 * coupon and from the adapter-wide couponState. convert first sets the action button from
 * couponState, then fills the name and usage scope, then builds a styled headline and a plain
 * description from discount_type, and finally shows the deadline. couponState applies to every row
 * at once, so one adapter instance shows only coupons of a single state. The two span objects and
 * the date format are fields built once and reused on every bind.
 */
package com.brarovia.newyunketang.view.manage.adapter;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.model.entity.CouponEntity;
import com.brarovia.newyunketang.yunxixueyuan.R;


import app.common.Logger;
import app.local.store.DateFormatter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class CouponAdapter extends BaseQuickAdapter<CouponEntity.CouponInfo, BaseViewHolder> {

    /**
     * Adapter-wide state shared by all rows: 0 shows an enabled "use now" action, 1 a disabled
     * "used" label and 2 a disabled "expired" label.
     */
    public int couponState = 0;
    /**
     * Shared by every row's headline; the same instances are attached to each new SpannableString
     * rather than created per bind.
     */
    public StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
    /**
     * The dp value is converted to pixels once, when the adapter is built; the false flag marks
     * the size as pixels rather than dip.
     */
    public AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(SizeUtils.dp2px(15.0F),false);

    public final DateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());


    /**
     * Does not call notifyDataSetChanged, so rows already on screen keep their old action until
     * they are rebound.
     */
    public void setCouponState(int couponState) {
        this.couponState = couponState;
    }

    public CouponAdapter(List<CouponEntity.CouponInfo> list) {
        super(R.layout.item_coupon,list);
    }

    @Override
    public void convert(BaseViewHolder helper, CouponEntity.CouponInfo item) {
        // Any couponState other than 0, 1 or 2 leaves the action text and enabled state as the
        // recycled holder last had them.
        switch (couponState){
            case 0:
                helper.setText(R.id.action,"立即使用").setEnabled(R.id.action,true);
                break;

            case 1:
                helper.setText(R.id.action,"已使用").setEnabled(R.id.action,false);
                break;

            case 2:
                helper.setText(R.id.action,"已失效").setEnabled(R.id.action,false);
                break;
        }

        Logger.log("position:" + helper.getAdapterPosition(), "CouponInfo:" + item);
        // use_type maps 0 to site-wide, 1 to recorded courses, 2 to live courses, 3 to class
        // courses and 4 to a membership card; any other value shows "unknown".
        helper.setText(R.id.coupon_name,item.getName())
                .setText(R.id.coupon_area, mContext.getString(R.string.coupon_area_format,
                        item.getUse_type() == 0 ? "全站通用" : 1 == item.getUse_type() ? "录播课程" : 2 == item.getUse_type() ? "直播课程" : 3 == item.getUse_type() ? "班级课程" : 4 == item.getUse_type() ? "会员卡" : "未知"));

        SpannableString span;
        // Types 0 and 1 emphasise the first character of the formatted price. Type 2 emphasises
        // the last character instead. For a 5-character discount string, that span covers index 4
        // up to 5.
        if (item.getDiscount_type() == 0){
            String content = mContext.getString(R.string.coupon_price_format,item.getDiscount_price());
            span = new SpannableString(content);
            span.setSpan(sizeSpan,0,1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            span.setSpan(boldSpan,0,1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }else if (item.getDiscount_type() == 1){
            String content = mContext.getString(R.string.coupon_price_format,item.getFull_reduce_price());
            span = new SpannableString(content);
            span.setSpan(sizeSpan,0,1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            span.setSpan(boldSpan,0,1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }else if (item.getDiscount_type() == 2){
            String content = mContext.getString(R.string.coupon_discount_format,item.getDiscount());
            span = new SpannableString(content);
            span.setSpan(sizeSpan, content.length() - 1, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            span.setSpan(boldSpan, content.length() - 1, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }else{
            span = new SpannableString("未知");
        }
        helper.setText(R.id.price_to_discount,span);
        // end_time is in seconds, so it is multiplied by 1000 to give the milliseconds the
        // formatter receives.
        helper.setText(R.id.coupon_time, mContext.getString(R.string.coupon_deadline_format, DateFormatter.format(item.getEnd_time() * 1000,dateFormat)));

        String couponDescription;
        // Repeats the discount_type branching for the plain description. Type 1 needs both the
        // spending threshold and the reduction amount.
        if (item.getDiscount_type() == 0){
            couponDescription = mContext.getString(R.string.coupon_description_immediately_reduction_format,item.getDiscount_price());
        }else if (item.getDiscount_type() == 1){
            couponDescription = mContext.getString(R.string.coupon_description_full_reduction_format,item.getFull_reduce_require(),item.getFull_reduce_price());
        }else if (item.getDiscount_type() == 2){
            couponDescription = mContext.getString(R.string.coupon_description_discount_format,item.getDiscount());
        }else{
            couponDescription = "未知";
        }
        // Passing true to setGone makes the click area visible. The child click is routed to the
        // adapter's item-child click listener.
        helper.setText(R.id.coupon_description,couponDescription)
                .setGone(R.id.action_click,true)
                .addOnClickListener(R.id.action_click);

    }
}
