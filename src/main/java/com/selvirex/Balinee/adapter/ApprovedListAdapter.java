/*
 * Shows approved form records in a RecyclerView, one item_lists_layout row per record, with a text
 * filter over them. The constructor keeps the caller's list as the displayed list and copies it as
 * the source for filtering. onBindViewHolder fills each row from the displayed list, formats the
 * created and updated timestamps, and loads the profile image with Glide. The Filter matches a
 * query against the copy, and publishResults rewrites the displayed list in place, so the list
 * passed to the constructor is the one that gets cleared and refilled.
 */
package com.selvirex.Balinee.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.selvirex.Balinee.R;
import com.selvirex.Balinee.model.ListModeldata;
import com.selvirex.Balinee.util.BaseUrl;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

public class ApprovedListAdapter extends RecyclerView.Adapter<ApprovedListAdapter.ViewHolder> implements Filterable {

    Context context;

    ArrayList<ListModeldata> dataList;
    /**
     * Copy taken once in the constructor; records added to the caller's list later never reach it,
     * so every search runs over the records present at construction.
     */
    ArrayList<ListModeldata> dataList_filter;

    String url=new BaseUrl().DevUrl;

    public ApprovedListAdapter(ArrayList<ListModeldata> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
        // A copy rather than a shared reference is needed: publishResults clears dataList, and a
        // shared list would lose every record on the first filter.
        dataList_filter = new ArrayList<ListModeldata>(dataList);

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_lists_layout, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        holder.aadhar_no.setText(dataList.get(position).getAadhar_no());
        // Joins four fields into one line, e.g. name "X", village "V", post office "P" and pincode
        // "1" show as "X, V(P), 1".
        holder.farmer_name.setText(dataList.get(position).getFarmer_name()+", "+dataList.get(position).getVillage()+"("+dataList.get(position).getPost_office()+"), "+dataList.get(position).getPincode());
        holder.form_no.setText(dataList.get(position).getForm_no());
        holder.status.setText(dataList.get(position).getStatus());
        holder.utr_number.setText(dataList.get(position).getUtr_number());

        //Format Date
        SimpleDateFormat source = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'");
        source.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The input must carry six fractional digits and a Z, read as UTC, e.g.
        // "2021-03-05T10:20:30.000000Z" shows the device's date then, "05/03/2021" in India. On a
        // parse failure the view is hidden.
        try {
            Date date = source.parse(dataList.get(position).getCreated_at());
            SimpleDateFormat dest = new SimpleDateFormat("dd/MM/yyyy");
            String dateString = dest.format(date);
            holder.createdAt.setVisibility(View.VISIBLE);
            holder.createdAt.setText("Created at : "+dateString);
        } catch (ParseException e) {
            e.printStackTrace();
            holder.createdAt.setVisibility(View.GONE);
        }

        //Format Date
        SimpleDateFormat source1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'");
        source1.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date date = source1.parse(dataList.get(position).getUpdated_at());
            SimpleDateFormat dest = new SimpleDateFormat("dd/MM/yyyy");
            String dateString = dest.format(date);
            holder.updatedAt.setVisibility(View.VISIBLE);
            holder.updatedAt.setText("Updated at : "+dateString);
        } catch (ParseException e) {
            e.printStackTrace();
            holder.updatedAt.setVisibility(View.GONE);
        }

        // The literal string "null" marks a missing member code, and for it no text is set here.
        if (!dataList.get(position).getMember_code().equals("null")){
            holder.member_code.setText(dataList.get(position).getMember_code());
        }

        // The base URL and image path are joined with no separator added; with disk caching off
        // and the memory cache skipped, every bind fetches the image again, and the farmer
        // drawable shows until it arrives.
        Glide
                .with(context)
                .load(url+dataList.get(position).getImg())
                .placeholder(R.drawable.farmer)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(holder.profilePic);

    }

    @Override
    public int getItemCount() {
        // Counts the displayed list, which after filtering holds only the matches, not the full
        // copy.
        return dataList.size();
    }

    /**
     * Looks up each row's views once, at inflation, so later binds reuse the references.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView status,utr_number,form_no,farmer_name,aadhar_no,member_code,createdAt,updatedAt;
        RelativeLayout layoutCard;
        CircleImageView profilePic;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            status = itemView.findViewById(R.id.status);
            layoutCard = itemView.findViewById(R.id.layoutCard);
            form_no = itemView.findViewById(R.id.formNo);
            farmer_name = itemView.findViewById(R.id.farmerName);
            aadhar_no = itemView.findViewById(R.id.aadharNo);
            profilePic = itemView.findViewById(R.id.profilePic);
            member_code = itemView.findViewById(R.id.member_code);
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
     * The Filter runs performFiltering off the main thread and only builds a new list there;
     * publishResults runs on the main thread and is the only place dataList changes.
     */
    private Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            ArrayList<ListModeldata> newList = new ArrayList<>();

            // A null or empty query restores every record from the copy.
            if (constraint==null || constraint.length()==0){

                newList.addAll(dataList_filter);


            }else{
                // Lowercased, then trimmed, so " Ram " becomes "ram"; a query of only spaces
                // passes the length check but trims to "", which every field contains, so all
                // records match.
                String filterPattern = constraint.toString().toLowerCase().trim();
                for (ListModeldata item : dataList_filter){
                    // Case-insensitive substring match on Aadhaar number, form number or farmer
                    // name; the short-circuit || adds a record once even when several fields
                    // match.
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
            dataList.clear();
            // The cast holds because performFiltering always stores an ArrayList;
            // notifyDataSetChanged redraws every row, since no per-item changes are tracked.
            dataList.addAll((ArrayList<ListModeldata>) results.values);
            notifyDataSetChanged();

        }
    };
}
