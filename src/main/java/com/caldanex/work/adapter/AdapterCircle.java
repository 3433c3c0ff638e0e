/*
 * Builds each row of a dynamic feed: avatar, name, signature, text, sex icon, like and comment
 * counts, and zero or more images, plus handlers for the author page, comments and likes. Comment
 * taps go out through PinlunClickListener with the dynamic id and nickname. Likes go to
 * ApiUtils.LikeDynamic and, on success, update the bean and rebind all rows. AddCommentNum stores
 * one dynamic id in pid so that the next bind of that row shows its comment count plus one. Image
 * paths and relative avatars are resolved against a fixed media host prefix.
 */
package com.caldanex.work.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.caldanex.work.R;
import com.caldanex.work.activity.PersonPage2Activity;
import com.caldanex.work.activity.TaskBigImgActivity;
import com.caldanex.work.base.Base64;
import com.caldanex.work.bean.AllDynamic;
import com.caldanex.work.utils.ApiUtils;
import com.caldanex.work.widget.CircleImageView;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import cz.msebera.android.httpclient.util.EncodingUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class AdapterCircle extends CommonAdapter<AllDynamic.ListBean> {
    private Context context;
    /**
     * Sentinel meaning no pending comment increment; AddCommentNum replaces it and the matching
     * bind restores it.
     */
    private String pid = "test";

    public AdapterCircle(Context context, int layoutId, List<AllDynamic.ListBean> datas, PinlunClickListener listener) {
        super(context, layoutId, datas);
        this.context = context;
        this.clickListener = listener;
    }

    @Override
    protected void convert(ViewHolder holder, AllDynamic.ListBean item, int position) {
        // Avatars containing "http" are loaded as given and others get the media host prefix, with
        // app_icon as the placeholder while loading.
        if (!TextUtils.isEmpty(item.getAvatar())) {
            if (item.getAvatar().contains("http")) {
                Glide.with(mContext).load(item.getAvatar()).placeholder(R.mipmap.app_icon).dontAnimate().into((CircleImageView) holder.getView(R.id.civHead));

            } else {
                Glide.with(mContext).load("http://media-host.example/" + item.getAvatar()).placeholder(R.mipmap.app_icon).dontAnimate().into((CircleImageView) holder.getView(R.id.civHead));

            }
        }
        // is_svip must be non-null; "Y" colors the name red and any other value uses the bleak
        // color.
        if (item.getIs_svip().equals("Y"))
            holder.setTextColor(R.id.tvName, mContext.getResources().getColor(R.color.red1));
        else
            holder.setTextColor(R.id.tvName, mContext.getResources().getColor(R.color.bleak));

        holder.setText(R.id.tvPnum, item.getCount() + "");
        holder.setText(R.id.tvZnum, item.getLikes() + "");
        // Keeps only the second space-separated token of create_time; a value with no space throws
        // ArrayIndexOutOfBoundsException.
        holder.setText(R.id.tvTime, item.getCreate_time().split(" ")[1]);
        // Signature, nickname and content arrive URL-encoded and are decoded as UTF-8; an empty
        // signature shows a fixed placeholder text instead.
        if (TextUtils.isEmpty(item.getSignature())) {
            holder.setText(R.id.tvMark, "此人很懒，什么也没留下...");
        } else {
            try {
                holder.setText(R.id.tvMark, URLDecoder.decode(item.getSignature(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        try {
            holder.setText(R.id.tvName, URLDecoder.decode(item.getNickname(), "UTF-8"));
            holder.setText(R.id.tvIntro, URLDecoder.decode(item.getContent(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // A second pass may replace the intro with the content decoded from Base64 as UTF-8; any
        // exception here is printed and the URL-decoded intro set above stays.
        try {
            String urlDecoded = URLDecoder.decode(item.getContent(), "UTF-8");
            if (TextUtils.isEmpty(Base64.decode(item.getContent()).toString())) {
                String base64Decoded = EncodingUtils.getString(Base64.decode(item.getContent()), "UTF-8");
                Log.e("emoji====", urlDecoded + "\n" + base64Decoded);
                holder.setText(R.id.tvIntro, base64Decoded);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sex "1" selects icon_sex1, any other non-empty value icon_sex0, and an empty value hides
        // the icon.
        if (!TextUtils.isEmpty(item.getSex())) {
            holder.setVisible(R.id.ivSex, true);
            if (item.getSex().equals("1"))
                holder.setImageResource(R.id.ivSex, R.mipmap.icon_sex1);
            else
                holder.setImageResource(R.id.ivSex, R.mipmap.icon_sex0);
        } else
            holder.setVisible(R.id.ivSex, false);
        if (item.getIs_like().equals("Y")) {
            holder.setImageResource(R.id.ivZan, R.mipmap.icon_zan_pl);
        } else
            holder.setImageResource(R.id.ivZan, R.mipmap.icon_zan_pl_press);
        if (!TextUtils.isEmpty(item.getImg())) {
            ArrayList<String> strings = new ArrayList<>();
            // img is an array-like string; stripping brackets, quotes and backslashes and
            // splitting on commas turns ["a.jpg","b.jpg"] into a.jpg and b.jpg.
            String[] split = item.getImg().replace("[", "").replace("]", "").replace("\"", "").replace("\\", "").split(",");
            for (int i = 0; i < split.length; i++) {
                strings.add(split[i]);
            }
            // A single image uses the lone ImageView, and tapping it opens the viewer on its full
            // URL at index 0.
            if (strings.size() == 1) {
                ArrayList<String> path = new ArrayList<>();
                path.add("http://media-host.example/" + strings.get(0));
                holder.setVisible(R.id.ivCircle, true);
                holder.setVisible(R.id.rlvImg, false);
                Glide.with(mContext).load("http://media-host.example/" + strings.get(0)).centerCrop().dontAnimate().into((ImageView) holder.getView(R.id.ivCircle));
                holder.setOnClickListener(R.id.ivCircle, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(new Intent(mContext, TaskBigImgActivity.class).putStringArrayListExtra("paths", path)
                                .putExtra("title", "图片").putExtra("position", 0));
                    }
                });
            } else if (strings.size() == 4 || strings.size() == 2) {
                // Two or four images go in a two-column grid, giving a 1x2 or 2x2 block.
                holder.setVisible(R.id.ivCircle, false);
                holder.setVisible(R.id.rlvImg, true);
                RecyclerView rlvImg = holder.getView(R.id.rlvImg);
                rlvImg.setLayoutManager(new GridLayoutManager(context, 2));
                AdapterCircleImg adapterCircleImg = new AdapterCircleImg(context, R.layout.item_circle_img, strings);
                rlvImg.setAdapter(adapterCircleImg);
                showImg(adapterCircleImg, strings);
            } else {
                // Any other count, such as 3 or 5, uses three columns.
                holder.setVisible(R.id.ivCircle, false);
                holder.setVisible(R.id.rlvImg, true);
                RecyclerView rlvImg = holder.getView(R.id.rlvImg);
                rlvImg.setLayoutManager(new GridLayoutManager(context, 3));
                AdapterCircleImg adapterCircleImg = new AdapterCircleImg(context, R.layout.item_circle_img, strings);
                rlvImg.setAdapter(adapterCircleImg);
                showImg(adapterCircleImg, strings);
            }
        } else {
            // With no images, both the single view and the grid are hidden.
            holder.setVisible(R.id.ivCircle, false);
            holder.setVisible(R.id.rlvImg, false);
        }
        // Only the shown text is raised, e.g. count "4" shows 5; the bean's count is not changed,
        // and resetting pid limits this to one bind. count must parse as an int.
        if (pid.equals(item.getD_id())) {
            holder.setText(R.id.tvPnum, (Integer.parseInt(item.getCount()) + 1) + "");
            pid = "test";
        }
        // Tapping the avatar opens PersonPage2Activity with the author's user_id.
        holder.setOnClickListener(R.id.civHead, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, PersonPage2Activity.class).putExtra("uid", item.getUser_id()));
            }
        });
        holder.setOnClickListener(R.id.llPing, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be null, in which case comment taps do nothing; the nickname is
                // passed still URL-encoded.
                if (clickListener != null)
                    clickListener.PinlunClick(item.getD_id(), item.getNickname());
            }
        });
        holder.setOnClickListener(R.id.llZan, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The server result decides the change: on code 0 the like flag flips and the
                // count moves by one, e.g. is_like "N" with likes "7" becomes "Y" and "8"; any
                // other code only shows msg as a toast.
                ApiUtils.LikeDynamic(item.getD_id(), new ApiUtils.CallBackMsg() {
                    @Override
                    public void callBack(int code, String msg) {
                        if (code == 0) {
                            if (item.getIs_like().equals("Y")) {
                                holder.setImageResource(R.id.ivZan, R.mipmap.icon_zan_pl_press);
                                item.setIs_like("N");
                                String likes = (Integer.parseInt(item.getLikes()) - 1) + "";
                                item.setLikes(likes);
                                holder.setText(R.id.tvZnum, likes);
                            } else {
                                holder.setImageResource(R.id.ivZan, R.mipmap.icon_zan_pl);
                                item.setIs_like("Y");
                                String likes = (Integer.parseInt(item.getLikes()) + 1) + "";
                                item.setLikes(likes);
                                holder.setText(R.id.tvZnum, likes);
                            }
                            // The full refresh rebinds every row, this one included, from the
                            // updated beans.
                            notifyDataSetChanged();
                        } else
                            ToastUtils.showShortToast(mContext, msg);
                    }
                });

            }
        });

    }
    /**
     * Call with a dynamic id after a comment is posted, then refresh the adapter; only one pending
     * id is kept, so a second call before the rebind replaces the first.
     */
    public void AddCommentNum(String pid) {
        this.pid = pid;
    }

    /**
     * Assigned only in the constructor, and may be null.
     */
    private PinlunClickListener clickListener;

    public interface PinlunClickListener {
        void PinlunClick(String pid, String name);
    }

    /**
     * Tapping a grid image opens TaskBigImgActivity on the whole path list at the tapped position;
     * long clicks are not consumed.
     */
    private void showImg(AdapterCircleImg adapterCircleImg, ArrayList<String> paths) {
        adapterCircleImg.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                mContext.startActivity(new Intent(mContext, TaskBigImgActivity.class).putStringArrayListExtra("paths", paths)
                        .putExtra("title", "图片").putExtra("position", position));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }
}
