/*
 * Shows each animal's stored details in a RecyclerView row and turns its stored type and breed
 * values into names fetched from the server. Each bind reads api_token from the default
 * SharedPreferences and fills the text fields. It hides the pregnancy-month row when the pregnancy
 * value is "No" and loads two photos with Glide from the animalUrl prefix. It then calls
 * getAnimalMaster and getAnimalBreedMaster, whose Retrofit callbacks write names back into the
 * row, guarded by each TextView's tag. A filter searches a copy of the list taken in the
 * constructor and refills the caller's list with the matches.
 */
package com.selvirex.Balinee.adapter;

import static android.content.ContentValues.TAG;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.selvirex.Balinee.R;
import com.selvirex.Balinee.model.AnimalModel;
import com.selvirex.Balinee.util.ApiClient;
import com.selvirex.Balinee.util.ApiInterface;
import com.selvirex.Balinee.util.BaseUrl;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AnimalDeatailAdapter extends RecyclerView.Adapter<AnimalDeatailAdapter.ViewHolder> implements Filterable {

    /**
     * Rows on screen. This is the caller's own list object, which publishResults clears and
     * refills.
     */
    ArrayList<AnimalModel> dataList;
    Context context;
    /**
     * Copy taken once in the constructor. Every filter pass searches it, so later changes to the
     * caller's list are not searched.
     */
    ArrayList<AnimalModel> dataList_filter;
    /**
     * Prefix joined directly with each photo path. No separator is added, so the prefix or the
     * path must supply the slash.
     */
    String url = new BaseUrl().animalUrl;

    /**
     * Overwritten on every bind and passed to both lookups, so it holds the token of the latest
     * bind.
     */
    String api_token;

    public AnimalDeatailAdapter(ArrayList<AnimalModel> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
        this.dataList_filter = new ArrayList<>(dataList);
    }


    @NonNull
    @Override
    public AnimalDeatailAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, because RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_animal_details_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AnimalDeatailAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        SharedPreferences sharedPref;
        sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        // Read again on every bind, so a token stored after the adapter was made is used. A
        // missing key gives "", which is still sent.
        api_token = sharedPref.getString("api_token", "");

        Log.d("onBindViewHolder: ", dataList.get(position).getAnimalRegistrationDate());

        holder.txtRegistartionDate.setText(dataList.get(position).getAnimalRegistrationDate());
        // The raw stored type and breed values show first and are replaced by their names once
        // getAnimalMaster and getAnimalBreedMaster find a matching id.
        holder.txtanimaltypeSpinner.setText(dataList.get(position).getAnimalType());
        holder.txtanimalBreedSpinner.setText(dataList.get(position).getAnimalTypeBreed());
        holder.txtanimalAge.setText(dataList.get(position).getAge());
        holder.txtanimalMilkSpinner.setText(dataList.get(position).getAnimalCategory());
        holder.txtMilkProduction.setText(dataList.get(position).getMilkProduction());
        holder.txteditLactation.setText(dataList.get(position).getLactationCount());
        holder.txtanimalpragnentSpinner.setText(dataList.get(position).getIsPregnant());
        holder.txteditpmonth.setText(dataList.get(position).getMonthOfPregnancy());
        holder.txtAnimalTagNo.setText(dataList.get(position).getAnimalTagNo());
        holder.txtVirtualTagNo.setText(dataList.get(position).getVirtual_tag_number());

        // Exact, case-sensitive test: only "No" hides the month row, while "no", "" or any other
        // value shows it. Both branches set visibility because a recycled holder keeps the
        // previous row's state.
        if (dataList.get(position).getIsPregnant().equals("No")) {
            holder.pmonthLayout.setVisibility(View.GONE);
        } else {
            holder.pmonthLayout.setVisibility(View.VISIBLE);
        }

        // Each bind sends two network requests, so scrolling back to a row repeats them. Each
        // response writes into the TextView passed here only while that view still shows the
        // same type or breed value (its tag).
        getAnimalMaster(api_token, context, holder.txtanimaltypeSpinner, dataList.get(position).getAnimalType());
        getAnimalBreedMaster(api_token, context, holder.txtanimalBreedSpinner, dataList.get(position).getAnimalType(), dataList.get(position).getAnimalTypeBreed());


        // With disk caching off and the memory cache skipped, every bind downloads both photos
        // again. The placeholder shows while each photo loads.
        Glide.with(context).load(url + dataList.get(position).getPhotoWithAnimalTag())
                .placeholder(R.drawable.animal_barcode).diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true).into(holder.ainmaltagPics);

        Glide.with(context).load(url + dataList.get(position).getPhotoOfAnimal())
                .placeholder(R.drawable.animal_barcode).diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true).into(holder.ainmaltPics);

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

        /**
         * Found once in the ViewHolder constructor and reused as the holder is recycled to other
         * rows.
         */
        TextView txtVirtualTagNo, txtRegistartionDate, txtanimaltypeSpinner, txtanimalBreedSpinner, txtanimalAge,
                txtanimalMilkSpinner, txtMilkProduction, txteditLactation, txtanimalpragnentSpinner, txteditpmonth,
                txtAnimalTagNo;

        ImageView ainmaltagPics, ainmaltPics;

        LinearLayout pmonthLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            txtVirtualTagNo = itemView.findViewById(R.id.txtVirtualTagNo);
            txtRegistartionDate = itemView.findViewById(R.id.txtRegistartionDate);
            txtanimaltypeSpinner = itemView.findViewById(R.id.txtanimaltypeSpinner);
            txtanimalBreedSpinner = itemView.findViewById(R.id.txtanimalBreedSpinner);
            txtanimalAge = itemView.findViewById(R.id.txtanimalAge);
            txtanimalMilkSpinner = itemView.findViewById(R.id.txtanimalMilkSpinner);
            txtMilkProduction = itemView.findViewById(R.id.txtMilkProduction);
            txteditLactation = itemView.findViewById(R.id.txteditLactation);
            txtanimalpragnentSpinner = itemView.findViewById(R.id.txtanimalpragnentSpinner);
            txteditpmonth = itemView.findViewById(R.id.txteditpmonth);
            txtAnimalTagNo = itemView.findViewById(R.id.txtAnimalTagNo);
            ainmaltagPics = itemView.findViewById(R.id.ainmaltagPics);
            ainmaltPics = itemView.findViewById(R.id.ainmaltPics);
            pmonthLayout = itemView.findViewById(R.id.pmonthLayout);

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
                // Matching uses the raw stored type value, not the name shown after lookup. A
                // displayed type name therefore matches only if the stored type, getMember_aadhar
                // or getAnimalTagNo value contains it.
                String filterPattern = constraint.toString().toLowerCase().trim();
                for (AnimalModel item : dataList_filter) {
                    if (
                            item.getMember_aadhar().toLowerCase().contains(filterPattern)
                                    || item.getAnimalTagNo().toLowerCase().contains(filterPattern)
                                    || item.getAnimalType().toLowerCase().contains(filterPattern)) {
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
            // Replaces the list's contents in place, then redraws every row, which also reruns
            // both lookups for each visible row.
            dataList.clear();
            dataList.addAll((List) results.values);
            notifyDataSetChanged();
        }
    };

    /**
     * Fetches the full animal-type master and sets the name whose id equals animalType. An
     * animalType that is not a decimal integer matches no id. If no id matches, the raw value set
     * in onBindViewHolder stays.
     */
    private void getAnimalMaster(String api_token, Context context, TextView txtanimaltypeSpinner, String animalType) {
        // A new service proxy is created for each call, and the request fetches the whole type
        // list for the token.
        Call<String> call = ApiClient.getRetrofit().create(ApiInterface.class)
                .getAnimal(api_token);
        // Set before the request is sent, so a later bind of the same view replaces it. For
        // example, the view is bound for type "2" and then rebound for "5"; the late response for
        // "2" finds tag "5" and writes nothing.
        txtanimaltypeSpinner.setTag(animalType);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A non-2xx response, an empty body or a failed call leaves the raw value in
                // place.
                if (response.isSuccessful()) {
                    Log.d(TAG, "onResponse: " + "Success");
                    if (!response.body().isEmpty()) {
                        String jsonString = response.body().toString();
                        Log.d(TAG, "onResponse: " + jsonString);
                        try {
                            JSONObject jsonObject1 = new JSONObject(jsonString);
                            // optString turns a numeric status 1 into "1" as well, so either form
                            // counts as success.
                            if (jsonObject1.optString("status").equals("1")) {
                                JSONArray jsonArray = jsonObject1.getJSONArray("data");
                                // The loop does not stop at a match. If the data repeats an id,
                                // the last entry's name is shown.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    // The tag check runs first, so for a view already rebound,
                                    // parseInt is never reached and no NumberFormatException can
                                    // arise.
                                    if (animalType.equals(txtanimaltypeSpinner.getTag()) && Integer.parseInt(animalType) == (jsonObject.getInt("id"))) {
                                        txtanimaltypeSpinner.setText(jsonObject.getString("animal_type"));
                                    }

                                }

                            } else {
                                // A "Session Expired" message is dropped silently. Other status-0
                                // messages are only logged, and any other status is ignored.
                                if (jsonObject1.optString("status").equals("0")) {
                                    if (!jsonObject1.optString("message").equals("Session Expired")) {
                                        Log.d(TAG, "onResponse: " + jsonObject1.optString("message"));
                                    }
                                }
                            }
                        } catch (JSONException | NumberFormatException e) {
                            e.printStackTrace();
                            Log.d(TAG, "onResponse: " + "JSON parsing error: " + e.getMessage());
                        }
                    } else {
                        Log.d(TAG, "onResponse: " + "Empty response");
                    }

                } else {
                    Log.d(TAG, "onResponse: " + "Failed");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.getMessage());
                // Shown once per failed call, so a row whose two lookups both fail shows it twice.
                Toast.makeText(context, "Server Not Responding", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Breeds are requested for one animal type. The entry whose id equals animalTypeBreed supplies
     * breed_name. If none does, the raw value set in onBindViewHolder stays.
     */
    private void getAnimalBreedMaster(String api_token, Context context, TextView txtanimalBreedSpinner, String animalType, String animalTypeBreed) {

        // The breeds requested depend on the row's raw stored type value, not its looked-up name.
        Call<String> call = ApiClient.getRetrofit().create(ApiInterface.class)
                .getBreed(api_token, animalType);
        // Same guard as in getAnimalMaster: a response writes only while this view still holds
        // this breed value.
        txtanimalBreedSpinner.setTag(animalTypeBreed);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    Log.d(TAG, "onResponse: " + "Success");
                    if (!response.body().isEmpty()) {
                        String jsonString = response.body().toString();
                        Log.d(TAG, "onResponse: " + jsonString);
                        try {
                            JSONObject jsonObject1 = new JSONObject(jsonString);
                            // Same success test as getAnimalMaster, so numeric and string status 1
                            // both pass.
                            if (jsonObject1.optString("status").equals("1")) {
                                JSONArray jsonArray = jsonObject1.getJSONArray("data");
                                // Loops over every entry without stopping, so a repeated id shows
                                // the last entry's name.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    // An animalTypeBreed that is not a decimal integer matches
                                    // no id (its NumberFormatException is caught below).
                                    if (animalTypeBreed.equals(txtanimalBreedSpinner.getTag()) && Integer.parseInt(animalTypeBreed) == (jsonObject.getInt("id"))) {
                                        txtanimalBreedSpinner.setText(jsonObject.getString("breed_name"));
                                    }
                                }

                            } else {
                                // Only status-0 messages other than "Session Expired" are logged;
                                // nothing here changes the row.
                                if (jsonObject1.optString("status").equals("0")) {
                                    if (!jsonObject1.optString("message").equals("Session Expired")) {
                                        Log.d(TAG, "onResponse: " + jsonObject1.optString("message"));
                                    }
                                }
                            }
                        } catch (JSONException | NumberFormatException e) {
                            e.printStackTrace();
                            Log.d(TAG, "onResponse: " + "JSON parsing error: " + e.getMessage());
                        }
                    } else {
                        Log.d(TAG, "onResponse: " + "Empty response");
                    }
                } else {
                    Log.d(TAG, "onResponse: " + "Failed");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.getMessage());
                // A failed breed request leaves the raw breed value and shows its own toast.
                Toast.makeText(context, "Server Not Responding", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
