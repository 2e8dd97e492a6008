/*
 * Binds chat comments from a list shared with the caller into rows of nickname and content, and
 * routes nickname taps, content taps and long presses to one optional CommentItemListener. Each
 * bind looks the two text views up again and sets fresh handlers that capture that row's comment;
 * each handler checks for a listener only when it fires.
 */
package com.qz.video.adapter.recycler;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.air.combine.R;
import com.qz.video.adapter.item.comment.CommentItemListener;
import com.qz.video.bean.socket.NewComment;

import java.util.List;

/** A room's comment lines: nickname and content (custom content when there is one). */
public class CommentRcvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<NewComment> comments;
    private CommentItemListener listener;

    public CommentRcvAdapter(Context context, List<NewComment> comments) {
        this.context = context;
        this.comments = comments;
    }

    public void setOnItemListener(CommentItemListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_solo_comment, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NewComment comment = comments.get(position);
        TextView nickname = holder.itemView.findViewById(R.id.tv_nickname);
        TextView content = holder.itemView.findViewById(R.id.tv_content);
        // An empty or null nickname shows nothing; otherwise a full-width colon is appended, e.g.
        // "Ann" becomes "Ann：".
        nickname.setText(TextUtils.isEmpty(comment.getNickname()) ? "" : comment.getNickname() + "：");
        // Custom content wins when it is non-empty; otherwise the plain content is shown, even
        // when that is null.
        content.setText(TextUtils.isEmpty(comment.getCustomContent()) ? comment.getContent() : comment.getCustomContent());
        nickname.setOnClickListener(v -> {
            if (listener != null) {
                listener.onNicknameClick(holder.itemView, comment);
            }
        });
        content.setOnClickListener(v -> {
            if (listener != null) {
                listener.onContentClick(holder.itemView, comment);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (listener != null) {
                listener.onLongClick(holder.itemView, comment);
            }
            // Returning true consumes the long press, so no click follows it, whether or not a
            // listener is set.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    /** The identity of the comment at [position], the same while that comment stays in the list. */
    @Override
    public long getItemId(int position) {
        // The id comes from the object's identity, not its fields, so it depends on which comment
        // object sits at the position.
        return System.identityHashCode(comments.get(position));
    }
}
