/*
 * Lists animal registration records in a RecyclerView, one row per AnimalModel showing its
 * getMember_aadhar value, status and creation date. Tapping a row's next icon opens
 * AnimalDetailsActivity or AnimalRegistrationActivity. A filter narrows the rows by
 * case-insensitive substring match. It always searches a copy of the list taken in the constructor
 * and writes each result back into the list that was passed in, so the caller's list changes with
 * it.
 */
package com.selvirex.Balinee.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvirex.Balinee.R;
import com.selvirex.Balinee.activity.AnimalDetailsActivity;
import com.selvirex.Balinee.activity.AnimalRegistrationActivity;
import com.selvirex.Balinee.model.AnimalModel;
import com.selvirex.Balinee.util.BaseUrl;

import java.util.ArrayList;
import java.util.List;

public class AnimalAdapter extends RecyclerView.Adapter<AnimalAdapter.ViewHolder> implements Filterable {
    /**
     * Rows on screen. This is the same list object the caller passed, and each filter result
     * clears and refills it.
     */
    ArrayList<AnimalModel> dataList;
    Context context;
    /**
     * Shallow copy made once in the constructor and never updated, so records added to the
     * caller's list later are not searched.
     */
    ArrayList<AnimalModel> dataList_filter;
    String url = new BaseUrl().DevUrl;

    public AnimalAdapter(ArrayList<AnimalModel> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
        this.dataList_filter = new ArrayList<>(dataList);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_animal_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        holder.aadhar_no.setText(dataList.get(position).getMember_aadhar());
        holder.status.setText(dataList.get(position).getStatus());
        holder.created_date.setText(dataList.get(position).getCreated_at());
        // A new listener is attached on each bind and captures the position the row was bound at.
        holder.layoutnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Case-sensitive exact match: only "Submitted" opens the details screen. Every
                // other status value, such as "submitted", opens the registration form.
                if (dataList.get(position).getStatus().equals("Submitted")) {
                    Intent intent = new Intent(context, AnimalDetailsActivity.class);
                    intent.putExtra("aadharNo", dataList.get(position).getMember_aadhar());
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // NEW_TASK lets context start the activity even when context is not itself an
                    // Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, AnimalRegistrationActivity.class);
                    intent.putExtra("aadharNo", dataList.get(position).getMember_aadhar());
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView status, created_date, aadhar_no;
        ImageView layoutnext;

        public ViewHolder(View itemView) {
            super(itemView);
            status = itemView.findViewById(R.id.status);
            created_date = itemView.findViewById(R.id.createdAt);
            aadhar_no = itemView.findViewById(R.id.aadharNo);
            layoutnext = itemView.findViewById(R.id.next);
        }
    }

    private Filter filter = new Filter() {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            ArrayList<AnimalModel> filteredList = new ArrayList<>();
            // An empty or null query restores every record from the constructor-time copy.
            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(dataList_filter);
            } else {
                // Only the query is trimmed; the fields are lowercased but not trimmed. For
                // example, the query " SUB " becomes "sub" and matches the status "Submitted".
                String filterPattern = constraint.toString().toLowerCase().trim();
                for (AnimalModel item : dataList_filter) {
                    if (
                            item.getMember_aadhar().toLowerCase().contains(filterPattern)
                                    || item.getCreated_at().toLowerCase().contains(filterPattern)
                                    || item.getStatus().toLowerCase().contains(filterPattern)) {
                        filteredList.add(item);
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = filteredList;
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Replaces the list's contents in place rather than the reference, then redraws all
            // rows.
            dataList.clear();
            dataList.addAll((List) results.values);
            notifyDataSetChanged();
        }
    };
}
