/*
 * Lists saved farmer forms in a RecyclerView and, for rows not yet synced, uploads the whole
 * stored form to the server as one multipart request. When the server accepts it, the row is
 * marked synced in the local Room database. Rows come from the list handed to this ListAdapter,
 * and DIFF_CALLBACK decides which rows changed. onBindViewHolder fills each row and wires two
 * icons: a synced row opens SyncFormSubmitActivity, and an unsynced row passes every field of its
 * FormModel to ApiSyncform. The click handler creates the progress dialog, ApiSyncform shows it,
 * and ApiSyncform's callbacks dismiss it. The dialog field and the File fields are shared by all
 * rows and are overwritten on every sync.
 */
package com.selvirex.Balinee.save_form_database;

import static android.content.ContentValues.TAG;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.selvirex.Balinee.R;
import com.selvirex.Balinee.activity.SyncFormSubmitActivity;
import com.selvirex.Balinee.util.ApiClient;
import com.selvirex.Balinee.util.ApiInterface;

import de.hdodenhof.circleimageview.CircleImageView;

import dmax.dialog.SpotsDialog;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * ListAdapter diffs each newly given list against the current one using DIFF_CALLBACK, so callers
 * replace the whole list instead of editing rows in place.
 */
public class FormRVAdapter extends ListAdapter<FormModel, FormRVAdapter.ViewHolder> {


     // Define the interface for item click callback
     public interface OnItemClickListener {
          /**
           * Called with the tapped row's model and its current adapter position. Only one listener
           * is held at a time, and rows ignore taps while it is null.
           */
          void onItemClick(FormModel form, int position);
     }

     /**
      * Row identity is the id alone. Content equality depends only on farmer name, Aadhaar number
      * and date of birth, so these three fields alone decide whether DiffUtil counts a row with
      * the same id as changed.
      */
     private static final DiffUtil.ItemCallback<FormModel> DIFF_CALLBACK = new DiffUtil.ItemCallback<FormModel>() {
          // Two models with the same id are treated as the same row, even if every other field
          // differs.
          @Override
          public boolean areItemsTheSame(FormModel oldItem, FormModel newItem) {
               // Check whether two items represent the same data entity
               return oldItem.getId() == newItem.getId();
          }

          // If this returns false for a row with the same id, DiffUtil asks for that row to be
          // rebound in place rather than removed and re-added.
          @Override
          public boolean areContentsTheSame(FormModel oldItem, FormModel newItem) {
               // Check whether two items have the same data
               return oldItem.getFarmer_name().equals(newItem.getFarmer_name()) &&
                       oldItem.getAadharCard_No().equals(newItem.getAadharCard_No()) &&
                       oldItem.getFarmer_DOB().equals(newItem.getFarmer_DOB());
          }
     };
     /**
      * Set from the parent view in onCreateViewHolder, so it stays null until the first row is
      * created. Glide in onBindViewHolder uses this field, while ApiSyncform takes its own context
      * parameter, which shadows it.
      */
     Context context;

//progress
private android.app.AlertDialog dialog;


     /**
      * Null until setOnItemClickListener is called. The row click handler in ViewHolder checks for
      * null before using it.
      */
     public OnItemClickListener listener;

     /**
      * The adapter starts with an empty list. Rows appear only once a list is given to it.
      */
     public FormRVAdapter() {
          super(DIFF_CALLBACK);
     }

     /**
      * Inflates one row with attachToRoot false, because RecyclerView attaches the view itself.
      * Attaching it here as well would make the parent throw when the view is added a second time.
      */
     @NonNull
     @Override
     public FormRVAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
          View itemView = LayoutInflater.from(parent.getContext())
                  .inflate(R.layout.item_list_layout, parent, false);
          // Overwritten on every call. All rows share one parent, so the value stays the same
          // context.
          context = parent.getContext();

          return new FormRVAdapter.ViewHolder(itemView);
     }

     /**
      * The click listeners below capture the bind-time position. The annotation silences the lint
      * check that flags using that parameter inside a listener.
      */
     @SuppressLint("RecyclerView")
     @Override
     public void onBindViewHolder(@NonNull FormRVAdapter.ViewHolder holder, int position) {
          // Reads the row from the list currently held by the ListAdapter.
          FormModel form = getFormAt(position);

          // Concatenation turns null parts into the text "null".
          holder.aadhar_no.setText(form.getAadharCard_No());
          // The view named farmer_name shows the address line. For example, village "A", post
          // office "B" and pincode "123" give "A(B), 123".
          holder.farmer_name.setText(form.getVillage()+"("+form.getPost_office()+"), "+form.getPincode());
          // The view named form_no shows the farmer's name.
          holder.form_no.setText(form.getFarmer_name());
          // The saved date shown is the stored milk production date.
          holder.createdAt.setText("Form Saved Date: "+form.getMilk_production_date());
          // The receipt text is set only when the value is neither null nor the literal string
          // "null". Otherwise the view is left empty.
          holder.utr_number.setText("");
          if(form.getRecipt_no()!=null) {
               if (!form.getRecipt_no().equals("null")) {
                    holder.utr_number.setText(form.getRecipt_no());
               }
          }
          // Visibility is set in both branches because holders are recycled. A holder last bound
          // to a row of the other kind would otherwise keep that row's icon states.
          if(form.isSync_status()){
               holder.layoutnext.setVisibility(View.GONE);
               holder.openFrom.setVisibility(View.VISIBLE);
               // A new listener replaces the one left from the holder's previous row on every
               // bind, so a recycled holder never opens another row's form.
               holder.openFrom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                         // Reads the flag from the model captured at bind time, not from a fresh
                         // copy of the row.
                         if(form.sync_status==true) {
                              Log.d(TAG, "onItemClick: "+position);
                              Intent intent = new Intent(view.getContext(), SyncFormSubmitActivity.class);
                              // The extra named id carries the bind-time adapter position, not
                              // form.getId(). For example, tapping the third row sends 2 with mode
                              // "offline".
                              intent.putExtra("id", position);
                              intent.putExtra("mode", "offline");
                              // With CLEAR_TOP, if SyncFormSubmitActivity is already in the task,
                              // the activities above it are finished and that instance is brought
                              // forward instead of a second copy being stacked.
                              intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                              view.getContext().startActivity(intent);
                         }
                    }
               });

          }
          else {
               // An unsynced row shows the sync icon and hides the open icon, so only the sync
               // action can be reached for it.
               holder.layoutnext.setVisibility(View.VISIBLE);
               holder.layoutnext.setImageResource(R.drawable.sync_24);
               holder.openFrom.setVisibility(View.GONE);
          }
          // Tint and click behaviour are chosen again on the same flag. In the synced case
          // layoutnext was set to GONE above, so its green tint and toast listener apply to a
          // hidden view.
          if(form.isSync_status()){
               int colorId = ContextCompat.getColor(holder.itemView.getContext(), R.color.light_green);
               // SRC_IN keeps the icon's shape and alpha and replaces its colour with the tint.
               holder.layoutnext.setColorFilter(colorId, PorterDuff.Mode.SRC_IN); // Set color to the drawable


               // Tapping shows a toast and sends nothing.
               holder.layoutnext.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                         Toast.makeText(view.getContext(), "Already Synced Form", Toast.LENGTH_SHORT).show();
                    }
               });

          }else{
               // The purple tint marks rows that still need to be synced.
               int colorId = ContextCompat.getColor(holder.itemView.getContext(), R.color.purple_700);
               holder.layoutnext.setColorFilter(colorId, PorterDuff.Mode.SRC_IN); // Set color to the drawable
               // Each tap on an unsynced row starts one upload. Nothing here blocks a second tap
               // except the non-cancelable dialog that ApiSyncform shows.
               holder.layoutnext.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                         // The token comes from default shared preferences under "api_token". If
                         // it is missing, an empty string is used and sent as the token part.
                         SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(view.getContext());
                         String api_token_key = sharedPreferences.getString("api_token", "");

                         Toast.makeText(view.getContext(), "Sync data", Toast.LENGTH_SHORT).show();
                    // Must run before ApiSyncform, because that method calls setMessage and show
                    // on this field and its callbacks dismiss it. Without this line the first sync
                    // would throw on a null dialog.
                    dialog = new SpotsDialog(view.getContext(), "");

                         // Arguments are matched to ApiSyncform's parameters purely by position.
                         // Many neighbours share the type String or int, so swapping two of them
                         // still compiles and silently sends values under the wrong part names.
                         // For example, getN1() lands in nomineinew and getMill_production() lands
                         // in millp.
                         ApiSyncform(

                                 form.getId(),
                                 view.getContext(),api_token_key,
                                 form.getFarmer_name(),form.getStrhusband(),
                                 form.getFather_husband_name(),form.getStrgen(),
                                 form.getFarmer_DOB(),form.getStrcastid(),form.getStreduId(),
                                 form.getHouse_no(),form.getHamlet(),form.getVillage(),
                                 form.getPost_office(),form.getTehsil(),
                                 form.getDistrict(),form.getState(),form.getPincode(),
                                 form.getMobile_no(),form.getLandline_no(),
                                 form.getEmail(),form.getAccount_holder_name(),form.getSelf_declare(),
                                 form.getAccount_no(),form.getIFSC_code(),
                                 form.getBank_name(),form.getBank_branch_name(),
                                 form.getNominee_name(),form.getStrrelation(),
                                 form.getNominee_address(),form.getGuardian_name(),form.getNominee_DOB(),
                                 form.getMilk_producer(),form.getStrmcc_name(),
                                 form.getStrmcc_code(),
                                 form.getStrmpp_name(),form.getStrmpp_code(),form.getPooling_point_code(),
                                 form.getAadharCard_No(),form.getAdmisson_fee(),
                                 form.getShare_quantity(),
                                 form.getRecived_amount(),form.getStrcashId(),
                                 form.getStrFifsc(),form.getFbank_name(),
                                 form.getFbranch_name(),form.getRecipt_no(),
                                 form.getRecipt_date(),form.getAmount(),
                                 form.getTransectionId(),form.getPayment_status(),
                                 form.getStrshgid(),form.getAadhar_cardFront(),
                                 form.getAadhar_cardBack(),form.getBank_Passbook(),
                                 form.getFarmer_pic(),form.getFarmer_sign(),
                                 form.getFarmer_thumb(),form.getPayment_slip_img(),
                                 form.getMilk_production_date(),form.getDesi_cow(),
                                 form.getCross_bread(),form.getBuffalo(),
                                 form.getTotal(),form.getMill_production(),
                                 form.getHouse_hold_consumption(),form.getMarket_surplus(),
                                 form.getN1(),form.getN2(),form.getN3(),form.getN4(),form.getN5(),
                                 form.getN6(),
                                 form.getStrname1(),form.getStrg1(),form.getStrage1(),
                                 form.getStrr1(),
                                 form.getStrname2(),form.getStrg2(),form.getStrag2(),
                                 form.getStrr2(),
                                 form.getStrname3(),form.getStrg3(),form.getStrage3(),
                                 form.getStrr3(),
                                 form.getStrname4(),form.getStrg4(),form.getStrage4(),
                                 form.getStrr4(),
                                 form.getStrname5(),form.getStrg5(),form.getStrage5(),
                                 form.getStrr5(),
                                 form.getStrname6(),form.getStrg6(),form.getStrage6(),
                                 form.getStrr6(),
                                 form.getLatitude(),form.getLongitude());
                   }
              });
          }
               // Sets the status text colour on every bind, even though the view is hidden further
               // down.
               holder.status.setTextColor(Color.parseColor("#E31001"));

               // Logs the picture path on every bind.
               Log.d(TAG, "onBindViewHolder: "+form.getFarmer_pic());

                    // Load the picture on every bind, attached to a window or not
                    String picPath = form.getFarmer_pic();

                    // Uses the context field captured in onCreateViewHolder. The farmer drawable
                    // is shown while the stored path loads, and because both caches are skipped, a
                    // file replaced at the same path appears on the next bind.
                    Glide.with(context)
                            .load(picPath)
                            .apply(new RequestOptions()
                                    .placeholder(R.drawable.farmer)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE) // disable caching
                                    .skipMemoryCache(true) // to skip memory cache
                            )
                            .into(holder.profilePic);


               // Every row hides the status view, whatever its sync state.
               holder.status.setVisibility(View.GONE);


     }

     /**
      * Public wrapper around ListAdapter's protected getItem, so code outside the adapter can read
      * a row by position.
      */
     public FormModel getFormAt(int position) {
          return getItem(position);
     }

     /**
      * An inner, non-static class, so its click handler can read the adapter's listener and call
      * getItem.
      */
     public class ViewHolder extends RecyclerView.ViewHolder {

          RelativeLayout layoutCard;
          TextView status,form_no,farmer_name,aadhar_no,createdAt,updatedAt,utr_number;
          ImageView layoutnext,openFrom;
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
               openFrom = itemView.findViewById(R.id.openForm);
               utr_number = itemView.findViewById(R.id.utr_number);
               // Set once per holder rather than on each bind. It reads the position at click time
               // through getAdapterPosition, so it stays correct after rows move.
               itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                         int position = getAdapterPosition();
                         // NO_POSITION is returned while the row is being removed or before
                         // pending layout updates are applied. Such taps are dropped.
                         if (listener != null && position != RecyclerView.NO_POSITION) {
                              listener.onItemClick(getItem(position), position);
                         }
                    }
               });
          }

     }
     // Add a method to set the listener
     public void setOnItemClickListener(OnItemClickListener listener) {
          // Replaces any earlier listener. Passing null stops whole-row taps from being reported.
          this.listener = listener;
     }


     /**
      * Stays null until a sync succeeds. The success callback then sets both this and formDao from
      * FormDatabse.getInstance.
      */
     FormDatabse database;
     FormDao formDao;
     /**
      * Overwritten on each ApiSyncform call, so after a sync these six fields hold the files of
      * the last form sent.
      */
     public File farmer_Signature_pic;
     public File farmer_aadhar_back_file;
     public File farmer_aadhar_front_file;
     public File farmer_passbook_file;
     public File farmer_payment_slip;
     public File farmer_pic_file;
     /**
      * Turns one stored form into text and file parts and sends it through ApiInterface.syncData,
      * then handles the reply on the callback. Preconditions are that dialog is already created
      * and that the picture, both Aadhaar, passbook and slip paths are non-null, because new
      * File(null) throws NullPointerException. The id is used only to mark the local row after a
      * status "1" reply.
      */
     private void ApiSyncform(int id,Context context,String api_token_key,String farmer_name,
                              int strhusband, String husband_father_name,int strgen,String sdob,
                              int castcate,int eduid,String home_no,String hamlet,String village,String postofficeoffmlt,
                              String tehsildarfmlt,String districtFmlt, String stateFmlt,String pincodeFmlt,String mobileNumbr,
                              String landlinenbr,String emaild,String ackholdername,String selfdecliration,
                              String account_no,String ifsc_code,String bankname,String bankbranchname,String noiminame,
                              int nominirelstion,String nominiaddress,String gurdiananame,String nominidob,
                              String milkpro,String mcc,String mccode,String mpp, String mppcode,String ppcode,String aadhaarno,
                              String adamissionfee,String sharquantitty,String receiveamt,int cashdetid,String fbankifcsbnkd,
                              String fbnkname, String fbnkbrname, String receptno,String reciptdate,String amounttotal,String amouttransctinid,
                              String paymentrecid,int mpcsocityid,String adharfrontfile,String adharbackfile,String bankpasbbook,String farmer_pic,
                              String farmer_signuture,String thumb,String paymentsilp,String fatoryreceiptdate,String desicalf,String crossbreed,
                              String buffcalf,String total,String millp,String consumm,String milksolid,String nomineinew,
                              String nom2,String nom3,String nom4,String nom5,String nom6,String r1name,int r1gen,String r1age,
                              int r1relation,String r2name,int r2gen,String r2age,int r2relation,
                              String r3name,int r3gen,String r3age, int r3relation,String r4name,
                              int r4gen,String r4age,int r4relation,String r5name,int r5gen,
                              String r5age,int r5relation,String r6name,int r6gen,String r6age,
                              int r6relation,double latitude,double longitude)
     {

          // Logs the local row id before anything is built.
          Log.d(TAG, "submitData: "+id);




          //................................................................................................................
          farmer_pic_file = new File(farmer_pic);
          // Creating File objects does not read the files. OkHttp reads their bytes only when it
          // writes the request body.
          farmer_aadhar_front_file = new File(adharfrontfile);
          farmer_aadhar_back_file = new File(adharbackfile);
          farmer_passbook_file = new File(bankpasbbook);
          farmer_payment_slip  = new File(paymentsilp);

          // The signature path wins over the thumb path. If both are null, a toast is shown and
          // the form is not sent.
          if (farmer_signuture!=null)
          {
               // A signature path is used as is, even when a thumb path is also present.
               farmer_Signature_pic = new File(farmer_signuture);
          }
          else if(thumb !=null)
          {
               // Reached only when the signature path is null.
               farmer_Signature_pic = new File(thumb);
          }
          else
          {

               Toast.makeText(context, "No Signature/Thumb Found", Toast.LENGTH_LONG).show();
               // Returns before the dialog is shown and before any request is built, so there is
               // nothing to dismiss and the row stays unsynced.
               return;
          }

          //................................................................................................................
          RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), farmer_pic_file);
          // Every file body uses the media type multipart/form-data, whatever the file's real
          // type.
          RequestBody requestFrontAdhar= RequestBody.create(MediaType.parse("multipart/form-data"), farmer_aadhar_front_file);
          RequestBody requestBack_Adhar = RequestBody.create(MediaType.parse("multipart/form-data"), farmer_aadhar_back_file);
          RequestBody requestPassbook= RequestBody.create(MediaType.parse("multipart/form-data"), farmer_passbook_file);
          RequestBody requestSignature= RequestBody.create(MediaType.parse("multipart/form-data"), farmer_Signature_pic);
          RequestBody requestReceipt= RequestBody.create(MediaType.parse("multipart/form-data"), farmer_payment_slip);

          // The first argument is the part name the server reads. The filename is the file's last
          // path segment, so "/x/y/pic.jpg" is sent as "pic.jpg".
          MultipartBody.Part partFile = MultipartBody.Part.createFormData("farmer_pic_file", farmer_pic_file.getName(), requestFile);
          MultipartBody.Part partFrontAdhar = MultipartBody.Part.createFormData("farmer_aadhar_front_file", farmer_aadhar_front_file.getName(), requestFrontAdhar);
          MultipartBody.Part partBack_Adhar = MultipartBody.Part.createFormData("farmer_aadhar_back_file", farmer_aadhar_back_file.getName(), requestBack_Adhar);
          MultipartBody.Part partPassbook = MultipartBody.Part.createFormData("farmer_passbook_file", farmer_passbook_file.getName(), requestPassbook);
          // The part is named farmer_Signature whether it holds the signature or the thumb image.
          MultipartBody.Part partSignature = MultipartBody.Part.createFormData("farmer_Signature", farmer_Signature_pic.getName(), requestSignature);
          // The payment slip file is sent under the part name payment_receipt.
          MultipartBody.Part partReceipt = MultipartBody.Part.createFormData("payment_receipt", farmer_payment_slip.getName(), requestReceipt);
          //................................................................................................................
          RequestBody nominiListone;
          // Declared without values and assigned in the bare blocks below. Java requires each one
          // to be definitely assigned before the syncData call reads it, and the blocks only group
          // the assignments without limiting their scope.
          RequestBody nominiListtwo;
          RequestBody nominiListthree;
          RequestBody nominiListfour;
          RequestBody nominiListfive;
          RequestBody nominiListsix;

          RequestBody lat;
          RequestBody longit;

          //................................................................................................................
          RequestBody   fatoryDate;
          RequestBody   desicalfss;
          RequestBody   crossbreedD;
          RequestBody   bufecalfssd;
          RequestBody   totall;
          RequestBody   millpe;
          RequestBody   lastcons;
          RequestBody   lastmiksold;
          //................................................................................................................
          RequestBody   milkproducer;
          RequestBody   mccName;
          RequestBody   mccCode;
          RequestBody   pmppname;
          RequestBody   pmppcode;
          RequestBody   poolingPointCode;
          RequestBody   aadharCardNo;
          //................................................................................................................
          RequestBody admissionFee;
          RequestBody sharquantitties;
          RequestBody fee;
          RequestBody paymentmodeid;
          RequestBody fifsccode;
          RequestBody feeBankName;
          RequestBody branch;
          //................................................................................................................
          RequestBody issuingreceiptnumber;
          RequestBody issuingdatereceipt;
          RequestBody feeAmount;
          RequestBody codetransfer;
          RequestBody modepaymen;
          RequestBody shg_id;

          {
               // Each nominee entry is sent as "name,value,age,value,nominee"
               nominiListone = RequestBody.create(MediaType.parse("multipart/form-data"), r1name+","+r1gen+","+r1age+","+r1relation+","+nomineinew);
               // Same layout as the first entry. String concatenation writes a null name or
               // nominee as the text "null", and the int slots as digits, e.g. "A",1,"30",3,"X"
               // gives "A,1,30,3,X".
               nominiListtwo = RequestBody.create(MediaType.parse("multipart/form-data"), r2name+","+r2gen+","+r2age+","+r2relation+","+nom2);
               nominiListthree = RequestBody.create(MediaType.parse("multipart/form-data"), r3name+","+r3gen+","+r3age+","+r3relation+","+nom3);
               nominiListfour = RequestBody.create(MediaType.parse("multipart/form-data"), r4name+","+r4gen+","+r4age+","+r4relation+","+nom4);
               nominiListfive = RequestBody.create(MediaType.parse("multipart/form-data"), r5name+","+r5gen+","+r5age+","+r5relation+","+nom5);
               nominiListsix = RequestBody.create(MediaType.parse("multipart/form-data"), r6name+","+r6gen+","+r6age+","+r6relation+","+nom6);

               // Coordinates go through String.valueOf(double), so 23.5 is sent as "23.5" and a
               // whole value such as 77 as "77.0".
               lat = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(latitude));
               longit = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(longitude));

          }
          {

               // The milk and cattle figures are sent as the stored text, without parsing or
               // checks.
               fatoryDate = RequestBody.create(MediaType.parse("multipart/form-data"), fatoryreceiptdate);
               desicalfss = RequestBody.create(MediaType.parse("multipart/form-data"), desicalf);
               crossbreedD = RequestBody.create(MediaType.parse("multipart/form-data"), crossbreed);
               bufecalfssd = RequestBody.create(MediaType.parse("multipart/form-data"), buffcalf);
               totall = RequestBody.create(MediaType.parse("multipart/form-data"), total);
               millpe = RequestBody.create(MediaType.parse("multipart/form-data"), millp);
               // consumm is already a String, so String.valueOf returns it unchanged. For null it
               // returns "null", so this part is sent as the text "null" rather than passing null
               // on.
               lastcons = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(consumm));
               lastmiksold = RequestBody.create(MediaType.parse("multipart/form-data"), milksolid);
          }
          //................................................................................................................
          {

               // Collection centre, pooling point and Aadhaar values are sent as the stored text.
               milkproducer = RequestBody.create(MediaType.parse("multipart/form-data"), milkpro);
               mccName = RequestBody.create(MediaType.parse("multipart/form-data"), mcc);
               mccCode = RequestBody.create(MediaType.parse("multipart/form-data"), mccode);
               pmppname= RequestBody.create(MediaType.parse("multipart/form-data"), mpp);
               pmppcode= RequestBody.create(MediaType.parse("multipart/form-data"), mppcode);
               poolingPointCode= RequestBody.create(MediaType.parse("multipart/form-data"), ppcode);
               aadharCardNo= RequestBody.create(MediaType.parse("multipart/form-data"), aadhaarno);
          }
          //................................................................................................................
          {

               // Admission fee, share quantity and received amount are sent as the stored text.
               admissionFee = RequestBody.create(MediaType.parse("multipart/form-data"), adamissionfee);
               sharquantitties = RequestBody.create(MediaType.parse("multipart/form-data"), sharquantitty);
               fee = RequestBody.create(MediaType.parse("multipart/form-data"), receiveamt);
               // The int id becomes decimal text, so 2 is sent as "2".
               paymentmodeid = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(cashdetid));
               fifsccode = RequestBody.create(MediaType.parse("multipart/form-data"), fbankifcsbnkd);
               feeBankName = RequestBody.create(MediaType.parse("multipart/form-data"), fbnkname);
               branch = RequestBody.create(MediaType.parse("multipart/form-data"), fbnkbrname);

          }
          //................................................................................................................
          {

               // Receipt and payment values are sent as the stored text.
               issuingreceiptnumber = RequestBody.create(MediaType.parse("multipart/form-data"), receptno);
               issuingdatereceipt = RequestBody.create(MediaType.parse("multipart/form-data"), reciptdate);
               feeAmount = RequestBody.create(MediaType.parse("multipart/form-data"), amounttotal);
               codetransfer = RequestBody.create(MediaType.parse("multipart/form-data"), amouttransctinid);
               modepaymen = RequestBody.create(MediaType.parse("multipart/form-data"), paymentrecid);
               // The part named shg_id carries the mpcsocityid argument, which the bind passes
               // from getStrshgid().
               shg_id = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(mpcsocityid));

          }

          //................................................................................................................
          RequestBody strtokennn = RequestBody.create(MediaType.parse("multipart/form-data"), api_token_key);
          // The farmer's personal, address and bank fields follow, each as a text part.
          RequestBody farmername = RequestBody.create(MediaType.parse("multipart/form-data"), farmer_name);
          // The int selections in this group are sent as decimal text through String.valueOf.
          RequestBody husbandOrFather = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(strhusband));
          RequestBody husbandFatherName = RequestBody.create(MediaType.parse("multipart/form-data"), husband_father_name);
          RequestBody gender = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(strgen));
          RequestBody dob = RequestBody.create(MediaType.parse("multipart/form-data"), sdob);
          RequestBody caste = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(castcate));
          RequestBody education = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(eduid));
          RequestBody houseNo = RequestBody.create(MediaType.parse("multipart/form-data"),home_no );
          RequestBody hamletName = RequestBody.create(MediaType.parse("multipart/form-data"),hamlet );
          RequestBody villageName = RequestBody.create(MediaType.parse("multipart/form-data"), village);
          RequestBody postOffice = RequestBody.create(MediaType.parse("multipart/form-data"), postofficeoffmlt);
          RequestBody tehsil = RequestBody.create(MediaType.parse("multipart/form-data"), tehsildarfmlt);
          RequestBody district = RequestBody.create(MediaType.parse("multipart/form-data"), districtFmlt);
          RequestBody state = RequestBody.create(MediaType.parse("multipart/form-data"),stateFmlt );
          RequestBody pincode = RequestBody.create(MediaType.parse("multipart/form-data"), pincodeFmlt);
          RequestBody mobileNo = RequestBody.create(MediaType.parse("multipart/form-data"), mobileNumbr);
          RequestBody landlineNo = RequestBody.create(MediaType.parse("multipart/form-data"), landlinenbr);
          RequestBody email = RequestBody.create(MediaType.parse("multipart/form-data"), emaild);

          RequestBody accountHolderName = RequestBody.create(MediaType.parse("multipart/form-data"), ackholdername);
          RequestBody selfDeclare = RequestBody.create(MediaType.parse("multipart/form-data"), selfdecliration);
          RequestBody accountNo = RequestBody.create(MediaType.parse("multipart/form-data"), account_no);
          RequestBody ifscCode = RequestBody.create(MediaType.parse("multipart/form-data"),ifsc_code );
          RequestBody bankName = RequestBody.create(MediaType.parse("multipart/form-data"),bankname );
          RequestBody branchName = RequestBody.create(MediaType.parse("multipart/form-data"), bankbranchname);

          RequestBody nomineeName = RequestBody.create(MediaType.parse("multipart/form-data"), noiminame);
          // The nominee relation is an int id sent as decimal text.
          RequestBody nomineeRelation = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(nominirelstion));
          RequestBody nomineeAddress = RequestBody.create(MediaType.parse("multipart/form-data"), nominiaddress);
          RequestBody guardianName = RequestBody.create(MediaType.parse("multipart/form-data"), gurdiananame);
          RequestBody nomineeDob = RequestBody.create(MediaType.parse("multipart/form-data"), nominidob);

          //................................................................................................................
          dialog.setMessage("Please wait...");
          // Neither touching outside nor pressing back closes the dialog. Each branch in the
          // callback below calls dismiss, so the dialog stays up until a reply or a failure
          // arrives.
          dialog.setCanceledOnTouchOutside(false);
          dialog.setCancelable(false);
          dialog.show();
          // Builds the Retrofit proxy for ApiInterface from the client that ApiClient supplies.
          ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

          // Arguments are matched to syncData's parameters by position. The file parts are passed
          // in the order front Aadhaar, back Aadhaar, passbook, picture, signature, receipt, which
          // differs from the order they were built in.
          Call<String> call = apiInterface.syncData
                  (
                          strtokennn, farmername,husbandOrFather,
                          husbandFatherName,gender,dob,caste,
                          education,houseNo,hamletName,villageName,
                          postOffice, tehsil,district,
                          state,pincode, mobileNo, landlineNo,
                          email,accountHolderName,selfDeclare,
                          accountNo,ifscCode,bankName,branchName,
                          nomineeName,nomineeRelation,nomineeAddress,
                          guardianName,nomineeDob,milkproducer,
                          mccName,mccCode,
                          pmppname,pmppcode, poolingPointCode,aadharCardNo,
                          admissionFee,sharquantitties,
                          fee,paymentmodeid,fifsccode,feeBankName,
                          branch, issuingreceiptnumber, issuingdatereceipt,
                          feeAmount, codetransfer,modepaymen,shg_id,partFrontAdhar,partBack_Adhar,
                          partPassbook, partFile, partSignature
                           ,partReceipt,
                          fatoryDate,desicalfss,crossbreedD,bufecalfssd,totall,millpe,lastcons,lastmiksold,

                          nominiListone, nominiListtwo, nominiListthree, nominiListfour,
                          nominiListfive, nominiListsix, lat, longit

                   );

          // enqueue returns at once and runs the request in the background. Retrofit on Android
          // delivers these callbacks on the main thread, which is why they can show toasts and
          // dismiss the dialog directly.
          call.enqueue(new Callback<String>() {
               @Override
               public void onResponse(Call<String> call, Response<String> response) {
                    // Only true for HTTP status codes 200 to 299.
                    if (response.isSuccessful()) {
                         dialog.dismiss();
                         // An empty body closes the dialog and does nothing else. No toast is
                         // shown and the row stays unsynced.
                         if (response.body().isEmpty()) {

                         } else {
                              Log.d(TAG, "onResponse: " + response.body().toString());

                              try {
                                   // getString throws JSONException when the key is missing, and
                                   // the constructor throws it when the text is not a JSON object.
                                   // Both end in the catch below.
                                   JSONObject jsonObject = new JSONObject(response.body().toString());
                                   // Status "1" means accepted, "0" shows the server's own
                                   // message, and any other value shows "Try Again", as does a
                                   // missing "status" or "message" key or a body that is not a
                                   // JSON object.
                                   if (jsonObject.getString("status").equals("1")) {

                                        // Room refuses queries on the main thread by default, so
                                        // the row is marked synced on a new thread. The toast below
                                        // does not wait for it to finish.
                                        database = FormDatabse.getInstance(context);
                                        // The dao is created again on every successful sync,
                                        // overwriting the fields.
                                        formDao = database.Dao();
                                        new Thread(new Runnable() {
                                             @Override
                                             public void run() {
                                                     // Marks the row by the local form id passed into
                                                     // ApiSyncform, not by its list position.
                                                     formDao.updateSyncStatusToTrue(id);
                                                  }
                                        }).start();
                                        // Shows the server's message for an accepted form.
                                        Toast.makeText(context, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();

                                   } else if (jsonObject.getString("status").equals("0")) {
                                        // A status of "0" keeps the row unsynced, so the user can
                                        // tap sync again.
                                        Toast.makeText(context, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                                   } else {
                                        Toast.makeText(context, "Try Again", Toast.LENGTH_SHORT).show();
                                   }


                              } catch (JSONException e) {
                                   // Reached when the reply is not usable JSON. The row stays
                                   // unsynced.
                                   Toast.makeText(context, "Try Again", Toast.LENGTH_SHORT).show();
                              }


                         }
                    } else {
                         // A non-2xx reply closes the dialog and leaves the row unsynced.
                         dialog.dismiss();
                         Toast.makeText(context, "Failed to Connect", Toast.LENGTH_SHORT).show();
                    }
               }

               @Override
               public void onFailure(Call<String> call, Throwable t) {
                    // Called when no HTTP response is received, for example a network error or an
                    // exception while writing the request or reading the response. The dialog is
                    // closed, the message is logged and the row stays unsynced.
                    dialog.dismiss();
                    Log.d(TAG, "onFailure: " + t.getMessage());
                    Toast.makeText(context, "Unable to Connect Server", Toast.LENGTH_SHORT).show();

               }
          });


     }

}
