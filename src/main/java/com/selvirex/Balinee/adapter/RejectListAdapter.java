/*
 * Shows rejected form records in a RecyclerView with item_lists_layout rows and a text filter.
 * Binding fills the text views, formats the created and updated timestamps, gives the status text
 * a fixed colour, and loads the profile image. Each row has two tap actions: the next icon opens
 * UpdateActivity with the record id, and the card shows a dialog with the record's remark. The
 * constructor keeps the caller's list for display and copies it into listData_Filter, the search
 * source. publishResults clears and refills the caller's list in place.
 */
package com.selvirex.Balinee.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.selvirex.Balinee.R;
import com.selvirex.Balinee.activity.UpdateActivity;
import com.selvirex.Balinee.model.ListModeldata;
import com.selvirex.Balinee.util.BaseUrl;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

public class RejectListAdapter extends RecyclerView.Adapter<RejectListAdapter.ViewHolder> implements Filterable {

    Context context;
    String url=new BaseUrl().DevUrl;
    ArrayList<ListModeldata> listData;
    /**
     * Fixed at construction; filtering searches only the records present then.
     */
    private ArrayList<ListModeldata> listData_Filter;

    public RejectListAdapter(ArrayList<ListModeldata> listData,Context context) {
        this.listData = listData;
        this.context=context;
        // A copy is required because publishResults clears listData, and a shared list would leave
        // nothing to search.
        listData_Filter = new ArrayList<ListModeldata>(listData);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_lists_layout, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.aadhar_no.setText(listData.get(position).getAadhar_no());
        // Unlike the other two adapters, this one puts a space before the parenthesis, e.g. "X, V
        // (P), 1".
        holder.farmer_name.setText(listData.get(position).getFarmer_name()+", "+listData.get(position).getVillage()+" ("+listData.get(position).getPost_office()+"), "+listData.get(position).getPincode());
        holder.form_no.setText(listData.get(position).getForm_no());
        holder.status.setText(listData.get(position).getStatus());
        holder.utr_number.setText(listData.get(position).getUtr_number());

        //get Date
        SimpleDateFormat source = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'");
        source.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The input must carry six fractional digits and a Z, read as UTC, e.g.
        // "2021-03-05T10:20:30.000000Z" shows the device's date then, "05/03/2021" in India. On a
        // parse failure the view is hidden.
        try {
            Date date = source.parse(listData.get(position).getCreated_at());
            SimpleDateFormat dest = new SimpleDateFormat("dd/MM/yyyy");
            String dateString = dest.format(date);
            holder.createdAt.setVisibility(View.VISIBLE);
            holder.createdAt.setText("Created at : "+dateString);
        } catch (ParseException e) {
            e.printStackTrace();
            holder.createdAt.setVisibility(View.GONE);
        }

        //get Date
        SimpleDateFormat source1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'");
        source1.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date date = source1.parse(listData.get(position).getUpdated_at());
            SimpleDateFormat dest = new SimpleDateFormat("dd/MM/yyyy");
            String dateString = dest.format(date);
            holder.updatedAt.setVisibility(View.VISIBLE);
            holder.updatedAt.setText("Updated at : "+dateString);
        } catch (ParseException e) {
            e.printStackTrace();
            holder.updatedAt.setVisibility(View.GONE);
        }

        // The next icon is made visible on each bind and serves as this adapter's edit action.
        holder.layoutnext.setVisibility(View.VISIBLE);

        // The listener is replaced on each bind, so it reads the record at this bind's position.
        holder.layoutnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(context, UpdateActivity.class);
                i.putExtra("id",listData.get(position).getId());
                // setFlags overwrites any existing flags, then NEW_TASK is added, so a context
                // that is not an Activity can start UpdateActivity; CLEAR_TOP removes activities
                // above an existing instance.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);

            }
        });

        holder.layoutCard.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                // The literal string "null" stands for no remark and shows a fixed message
                // instead.
                if (listData.get(position).getRemark().equals("null")){
                    builder.setMessage("No Remark Added!");
                }else {
                    builder.setMessage(listData.get(position).getRemark());
                }
                builder.setTitle("Remarks : ");
                // Cancelable, so back or an outside tap closes this dialog, which has no buttons.
                builder.setCancelable(true);
                builder.create().show();
            }
        });

        // Set on every bind, so recycled rows always carry this colour.
        holder.status.setTextColor(Color.parseColor("#E31001"));

        // The image path is appended straight to the base URL; caching is off, so the image
        // reloads on each bind behind the farmer placeholder.
        Glide
                .with(context)
                .load(url+listData.get(position).getImg())
                .placeholder(R.drawable.farmer)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(holder.profilePic);

    }

    @Override
    public int getItemCount() {
        // Counts the displayed list, which shrinks to the matches after filtering.
        return listData.size();
    }

    /**
     * Looks up views once per inflated row; this holder has no member code view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout layoutCard;
        TextView status,utr_number, form_no, farmer_name, aadhar_no,createdAt,updatedAt;
        ImageView layoutnext;
        CircleImageView profilePic;

        public ViewHolder(@NonNull View itemView) {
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

        }
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    /**
     * performFiltering runs off the main thread and builds a new list; publishResults runs on the
     * main thread and alone changes listData.
     */
    private Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            ArrayList<ListModeldata> newList = new ArrayList<>();

            // A null or empty query restores the full copy.
            if (constraint==null || constraint.length()==0){

                newList.addAll(listData_Filter);


            }else{
                // Lowercasing then trimming means "  " becomes "" and matches every record, while
                // " Ab " searches "ab".
                String filterPattern = constraint.toString().toLowerCase().trim();
                for (ListModeldata item : listData_Filter){
                    // Case-insensitive substring match on Aadhaar number, form number or farmer
                    // name; || stops at the first match, so a record is added once.
                    if (item.getAadhar_no().toLowerCase().contains(filterPattern) || item.getForm_no().toLowerCase().contains(filterPattern) || item.getFarmer_name().toLowerCase().contains(filterPattern)){
                        newList.add(item);
                    }
                }

            }
            FilterResults results = new FilterResults();
            results.values = newList;


            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            listData.clear();
            // The cast is sound because performFiltering always stores an ArrayList;
            // notifyDataSetChanged redraws all rows.
            listData.addAll((ArrayList<ListModeldata>) results.values);
            notifyDataSetChanged();

        }
    };
}
