/*
 * Shows the saved draft forms as rows in a RecyclerView list that is fed through submitList.
 * DiffUtil matches old and new rows by id and decides whether to redraw a row by comparing three
 * text fields. Each bind fills one row from a FormModelRunning: the village, post office and
 * pincode are joined into one line, and the farmer picture is loaded by Glide with no caching. A
 * tap on a row is passed to the host through the OnItemClickListener, along with the row's item
 * and its current adapter position.
 */
package com.selvirex.Balinee.draft_form_database;

import static android.content.ContentValues.TAG;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.selvirex.Balinee.R;
import com.selvirex.Balinee.save_form_database.FormDao;
import com.selvirex.Balinee.save_form_database.FormDatabse;
import com.selvirex.Balinee.util.BaseUrl;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

public class FormRunningAdapter extends ListAdapter<FormModelRunning, FormRunningAdapter.ViewHolder> {

    /**
     * Captured from the parent in onCreateViewHolder and used by Glide in onBindViewHolder, so it
     * is always set before the first bind runs.
     */
    Context context;
    private AlertDialog dialog;

public File farmer_pic_file, farmer_aadhar_front_file, farmer_aadhar_back_file, farmerMarkSheet_file, farmer_Signature_pic, farmer_passbook_file;
FormDao formDao;
    FormDatabse database;

    String url = new BaseUrl().SyncUrl;
    /**
     * Rows count as the same item when their ids match. Their contents count as equal when name,
     * Aadhaar number and DOB all match. A change to any other field alone, such as village or
     * receipt number, is not reported as a content change.
     */
    private static final DiffUtil.ItemCallback<FormModelRunning> DIFF_CALLBACK = new DiffUtil.ItemCallback<FormModelRunning>() {
        @Override
        public boolean areItemsTheSame(FormModelRunning oldItem, FormModelRunning newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(FormModelRunning oldItem, FormModelRunning newItem) {
            // equals is called on the old item's values, so a null name, Aadhaar number or DOB in
            // the old item throws a NullPointerException here.
            return oldItem.getFarmer_name().equals(newItem.getFarmer_name()) &&
                    oldItem.getAadharCard_No().equals(newItem.getAadharCard_No()) &&
                    oldItem.getFarmer_DOB().equals(newItem.getFarmer_DOB());
        }
    };

    /**
     * The list starts empty and holds nothing until the host calls submitList.
     */
    public FormRunningAdapter() {
        super(DIFF_CALLBACK);
    }

    @NonNull
    @Override
    public FormRunningAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while the parent
        // still supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_layout, parent, false);
        context = parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FormRunningAdapter.ViewHolder holder, int position) {
        FormModelRunning form = getFormAt(position);

        holder.aadhar_no.setText(form.getAadharCard_No());
        // The view held in farmer_name gets an address line. For example, village "Rampur", post
        // office "Sadar" and pincode "123456" give "Rampur(Sadar), 123456". The farmer's name goes
        // into the view held in form_no.
        holder.farmer_name.setText(form.getVillage()+"("+form.getPost_office()+"), "+form.getPincode());
        holder.form_no.setText(form.getFarmer_name());
        // A null receipt, or the literal text "null", leaves the view empty.
        holder.utr_number.setText("");
        if (form.getRecipt_no()!=null) {
            if (!form.getRecipt_no().equals("null")) {
                holder.utr_number.setText(form.getRecipt_no());
            }
        }

        Log.d(TAG, "onBindViewHolder: "+form.getFarmer_pic());
        holder.status.setTextColor(Color.parseColor("#E31001"));

        // The picture is requested on every bind, whether or not the row is attached to the window.
        String picPath = form.getFarmer_pic();
        // Both the disk cache and the memory cache are off, so each bind loads picPath from its
        // source again. The farmer placeholder shows until the load finishes, and it stays if the
        // load fails.
        Glide.with(context).load(picPath).apply(new RequestOptions()
                        .placeholder(R.drawable.farmer)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true))
                .into(holder.profilePic);

        // Status and arrow are set on every bind, so a recycled row never keeps the visibility it
        // had for an earlier item.
        holder.status.setVisibility(View.GONE);
        holder.layoutnext.setVisibility(View.VISIBLE);
        holder.layoutnext.setImageResource(R.drawable.right_24);
    }

    /**
     * Lets the activity look up the item under a swiped row by its adapter position.
     */
    public FormModelRunning getFormAt(int position) {
        return getItem(position);
    }
    public interface OnItemClickListener {
        void onItemClick(FormModelRunning form, int position);
    }

    /**
     * Looks up the row's child views once when the row is inflated, so binds reuse them. The click
     * listener set here covers the whole row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout layoutCard;
        TextView status;
        TextView form_no;
        TextView farmer_name;
        TextView aadhar_no;
        ImageView layoutnext;
        CircleImageView profilePic;
        TextView createdAt;
        TextView updatedAt;
        TextView utr_number;

        public ViewHolder(View itemView) {
            super(itemView);

            layoutCard = itemView.findViewById(R.id.layoutCard);
            status = itemView.findViewById(R.id.status);
            form_no = itemView.findViewById(R.id.formNo);
            farmer_name = itemView.findViewById(R.id.farmerName);
            aadhar_no = itemView.findViewById(R.id.aadharNo);
            layoutnext = itemView.findViewById(R.id.next);
            profilePic = itemView.findViewById(R.id.profilePic);
            createdAt = itemView.findViewById(R.id.createdAt);
            updatedAt = itemView.findViewById(R.id.updatedAt);
            utr_number = itemView.findViewById(R.id.utr_number);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it reflects inserts and removals
                    // since the last bind. NO_POSITION, which occurs while a row is being removed
                    // or a layout is pending, drops the click.
                    int position = getAdapterPosition();
                    if(listener != null && position != RecyclerView.NO_POSITION) {
                        listener.onItemClick(getItem(position), position);
                    }
                }
            });

        }

    }

    /**
     * Null until setOnItemClickListener is called, and any click made before then is ignored.
     */
    public OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


}
