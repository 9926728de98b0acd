/*
 * Shows submitted form records in a RecyclerView with item_lists_layout rows, a text filter, and
 * two tap actions per row. Binding fills the text views, formats the created and updated
 * timestamps, and loads the profile image. The next icon opens ViewSubmittedFormActivity with the
 * record id. Tapping the card opens a dialog whose StepView lists four officer approval statuses
 * and moves to the record's form status. The constructor keeps the caller's list for display and a
 * copy for filtering, and publishResults clears and refills the caller's list in place.
 */
package com.selvirex.Balinee.adapter;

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
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.shuhart.stepview.StepView;
import com.selvirex.Balinee.R;
import com.selvirex.Balinee.activity.ViewSubmittedFormActivity;
import com.selvirex.Balinee.model.ListModeldata;
import com.selvirex.Balinee.util.BaseUrl;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

public class ListAdapter extends RecyclerView.Adapter<ListAdapter.ViewHolder> implements Filterable {

    Context context;

    String url = new BaseUrl().DevUrl;
    /**
     * Shared by every row's card dialog; each tap clears it and adds four labels, so it holds only
     * the most recently tapped record's steps.
     */
    ArrayList<String> status_list = new ArrayList<String>();

    ArrayList<ListModeldata> dataList;
    ArrayList<ListModeldata> dataList_filter;

    public ListAdapter(ArrayList<ListModeldata> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
        // A copy is needed because publishResults clears dataList; sharing the reference would
        // empty the search source on the first filter.
        dataList_filter = new ArrayList<ListModeldata>(dataList);
        status_list = new ArrayList<String>();

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_lists_layout, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        holder.aadhar_no.setText(dataList.get(position).getAadhar_no());
        // Joins four fields, e.g. name "X", village "V", post office "P" and pincode "1" show as
        // "X, V(P), 1".
        holder.farmer_name.setText(dataList.get(position).getFarmer_name() + ", " + dataList.get(position).getVillage() + "(" + dataList.get(position).getPost_office() + "), " + dataList.get(position).getPincode());
        holder.form_no.setText(dataList.get(position).getForm_no());
        holder.status.setText(dataList.get(position).getStatus());
        // The colour is set on every bind, so a recycled row never keeps a colour from another
        // record.
        holder.status.setTextColor(Color.parseColor("#FF302E2E"));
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
            holder.createdAt.setText("Created at : " + dateString);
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
            holder.updatedAt.setText("Updated at : " + dateString);
        } catch (ParseException e) {
            e.printStackTrace();
            holder.updatedAt.setVisibility(View.GONE);
        }

        // The string "null" marks a missing member code, shown as no code.
        if (!dataList.get(position).getMember_code().equals("null")) {
            holder.member_code.setText(dataList.get(position).getMember_code());
        } else {
            // Clearing the text keeps a recycled row from showing the previous record's code.
            holder.member_code.setText("");
        }

        holder.layoutnext.setVisibility(View.VISIBLE);

        // A new listener is set on each bind, so a tap reads the record at the position captured
        // for this bind.
        holder.layoutnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sends the record id under the key "id".
                Intent i = new Intent(context, ViewSubmittedFormActivity.class);
                i.putExtra("id", dataList.get(position).getId());
                // setFlags replaces any flags on the intent before NEW_TASK is ORed in; NEW_TASK
                // lets the activity start from a context that is not an Activity, and CLEAR_TOP
                // removes activities above an existing ViewSubmittedFormActivity in the task.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);

            }
        });

        // Base URL and image path are joined with no separator; both caches are off, so each bind
        // reloads the image behind the farmer placeholder.
        Glide
                .with(context)
                .load(url + dataList.get(position).getImg())
                .placeholder(R.drawable.farmer)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(holder.profilePic);

        holder.layoutCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built fresh from layout_form_status on each tap and has no
                // buttons, so it closes only by being cancelled, which AlertDialog allows by
                // default.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                View view = LayoutInflater.from(context).inflate(R.layout.layout_form_status, null, false);
                builder.setView(view);
                StepView mStepView;
                // Without the clear, labels would pile up across taps: a second tap would pass
                // eight steps.
                status_list.clear();
                // Each label is an officer title, then a space, then that record's status value,
                // in the fixed order Area, Governance, Finance, Legal.
                status_list.add("Area Officer " + dataList.get(position).getAo_approval_status());
                status_list.add("Governance Officer " + dataList.get(position).getLo_approval_status());
                status_list.add("Finance Officer " + dataList.get(position).getFo_approval_status());
                status_list.add("Legal Officer " + dataList.get(position).getFinal_approval_status());

                mStepView = view.findViewById(R.id.step_view);
                // Styles the current step grey and the done steps green, then sets the four
                // labels; the step count of 4 matches the four labels, and commit applies the
                // whole state.
                mStepView.getState()
                        .selectedTextColor(ContextCompat.getColor(v.getContext(), R.color.grey))
                        .animationType(1)
                        .selectedCircleColor(ContextCompat.getColor(v.getContext(), R.color.grey))
                        .selectedStepNumberColor(ContextCompat.getColor(v.getContext(), R.color.white))
                        .doneTextColor(ContextCompat.getColor(v.getContext(), R.color.green))
                        .doneCircleColor(ContextCompat.getColor(v.getContext(), R.color.green))
                        .doneStepLineColor(ContextCompat.getColor(v.getContext(), R.color.green))
                        .doneStepMarkColor(ContextCompat.getColor(v.getContext(), R.color.white))
                        .steps(status_list)
                        .stepsNumber(4)
                        .typeface(ResourcesCompat.getFont(context, R.font.lato_bold))
                        .commit();
                // The form status string is parsed as the step to show, e.g. "2" gives go(2, true)
                // with animation; a non-numeric value throws NumberFormatException at tap time.
                mStepView.go(Integer.parseInt(dataList.get(position).getForm_status()), true);
                builder.create().show();
            }
        });

    }

    @Override
    public int getItemCount() {
        // Counts the displayed, possibly filtered, list.
        return dataList.size();
    }

    /**
     * Finds each row view once, at inflation; layoutnext is the clickable next icon.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView status, utr_number, form_no, farmer_name, aadhar_no, member_code, createdAt, updatedAt;
        RelativeLayout layoutCard;
        CircleImageView profilePic;
        ImageView layoutnext;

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
            layoutnext = itemView.findViewById(R.id.next);
            utr_number = itemView.findViewById(R.id.utr_number);

        }
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    /**
     * performFiltering runs off the main thread and only builds a new list; publishResults, on the
     * main thread, is the only place dataList changes.
     */
    private Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            ArrayList<ListModeldata> newList = new ArrayList<>();

            // A null or empty query brings back every record from the copy.
            if (constraint == null || constraint.length() == 0) {

                newList.addAll(dataList_filter);


            } else {
                // Lowercased, then trimmed, so " Ab " searches "ab"; an all-space query trims to
                // "" and matches every record.
                String filterPattern = constraint.toString().toLowerCase().trim();
                for (ListModeldata item : dataList_filter) {
                    // Case-insensitive substring test on Aadhaar number, form number or farmer
                    // name; a record matching several fields is added once.
                    if (item.getAadhar_no().toLowerCase().contains(filterPattern) || item.getForm_no().toLowerCase().contains(filterPattern) || item.getFarmer_name().toLowerCase().contains(filterPattern)) {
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
            // The cast holds because performFiltering always stores an ArrayList; every row is
            // redrawn.
            dataList.addAll((ArrayList<ListModeldata>) results.values);
            notifyDataSetChanged();

        }
    };
}
