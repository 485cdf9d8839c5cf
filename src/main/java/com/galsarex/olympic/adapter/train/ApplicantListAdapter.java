/*
 * Shows one collapsible sign-up form per applicant and copies what the user enters back into the
 * ApplicantModel at that row's position, so the list from getApplicants carries the form data.
 * Each bind numbers the title and hides the title bar when the list has exactly one entry. It also
 * shows or hides the form body from the model's display flag and attaches listeners for name, sex,
 * phone, ID, age and level. Every listener writes to applicants at the position captured when the
 * row was bound. Tapping the title flips that flag and redraws all rows.
 */
package com.galsarex.olympic.adapter.train;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galsarex.olympic.R;
import com.galsarex.olympic.model.train.applicant.ApplicantModel;
import com.galsarex.olympic.model.train.traininfo.TrainEntityModel;

import java.util.List;

public class ApplicantListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * The listeners below change these models in place, and getItemCount calls size on this list,
     * so it must be non-null.
     */
    protected List<ApplicantModel> applicants;
    private TrainEntityModel trainEntity;

    public ApplicantListAdapter(Context context, List<ApplicantModel> applicants, TrainEntityModel trainEntity){
        this.applicants = applicants;
        this.context = context;
        this.trainEntity = trainEntity;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Returns the very list the row listeners write into, so it holds the latest entered values.
     */
    public List<ApplicantModel> getApplicants(){
        return applicants;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = inflater.inflate(R.layout.item_applicant_list, parent, false);
        ItemViewHolder holder = new ItemViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder){
            final ItemViewHolder viewHolder = (ItemViewHolder) holder;
            // Titles count from one: position 0 gets the suffix 1, and position 2 gets 3.
            viewHolder.titleInfo.setText("个人信息" + (position + 1));

            // With a single applicant the title bar is hidden, and with it the numbering and the
            // collapse toggle.
            if (applicants != null && applicants.size() == 1){
                viewHolder.titleLayout.setVisibility(View.GONE);
            }

            // The display flag picks both the body visibility and the arrow image: the up image
            // when the form is open, the down image when it is closed.
            if (applicants.get(position).isDisplay()){
                viewHolder.expandLayout.setVisibility(View.VISIBLE);
                Glide.with(context).load(Integer.valueOf(R.mipmap.common_up)).into(viewHolder.expandBtn);
            }else {
                viewHolder.expandLayout.setVisibility(View.GONE);
                Glide.with(context).load(Integer.valueOf(R.mipmap.common_down)).into(viewHolder.expandBtn);
            }

            viewHolder.userName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Each change copies the whole field text into the model, so clearing the
                    // field stores an empty string rather than leaving the old value.
                    applicants.get(position).setUserName(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            viewHolder.sexRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Sex is stored as a code string, "1" for the man button and "2" for the woman
                    // button; any other checked id, such as the -1 a cleared group reports, leaves
                    // the model unchanged.
                    if (checkedId == R.id.rb_train_sign_up_man){
                        applicants.get(position).setSex("1");
                    }else if (checkedId == R.id.rb_train_sign_up_woman){
                        applicants.get(position).setSex("2");
                    }
                }
            });

            viewHolder.phoneNumber.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    applicants.get(position).setPhoneNumber(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            viewHolder.IDNumber.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    applicants.get(position).setIDNumber(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            viewHolder.age.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Age is stored exactly as typed; no number check happens here.
                    applicants.get(position).setAge(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // Indexes 0, 1 and 2 of these labels correspond to ranks "1", "2" and "3".
            String[] level = {"启蒙(不会)", "基础(会一点)","提高(会)"};

            ArrayAdapter<String> levelAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, level);
            levelAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            viewHolder.level.setAdapter(levelAdapter);
            // A redraw may give this card a new spinner, which starts at the first level.
            if (applicants.get(position).getRank() != null) {
                // Rank is one-based while the spinner index is zero-based, so rank "3" selects
                // index 2; a rank that is not a decimal integer makes parseInt throw.
                viewHolder.level.setSelection(Integer.parseInt(applicants.get(position).getRank()) - 1);
            }

            viewHolder.level.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int selected, long id) {

                    // Reverses the mapping above, so index 1 becomes rank "2"; an index outside 0
                    // to 2 leaves the rank as it was.
                    switch (selected){
                        case 0:
                            applicants.get(position).setRank("1");
                            break;
                        case 1:
                            applicants.get(position).setRank("2");
                            break;
                        case 2:
                            applicants.get(position).setRank("3");
                            break;
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            viewHolder.titleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // notifyDataSetChanged rebinds every row, so this one re-runs the visibility
                    // and arrow logic above with the flipped flag.
                    if (applicants.get(position).isDisplay()){
                        applicants.get(position).setIsDisplay(false);
                        notifyDataSetChanged();
                    }else {
                        applicants.get(position).setIsDisplay(true);
                        notifyDataSetChanged();
                    }

                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // There is no header or footer, so the row count is the list size.
        return applicants.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView only hands a recycled holder back to
        // the same position; onCreateViewHolder ignores the type and inflates the same layout for
        // all of them.
        return position;
    }

    /**
     * The fields are package-visible so the generated binding class can assign them.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title_layout)
        RelativeLayout titleLayout;

        @BindView(R.id.title_info)
        TextView titleInfo;

        @BindView(R.id.expand_layout)
        LinearLayout expandLayout;

        @BindView(R.id.et_train_sign_up_user_name)
        EditText userName;

        @BindView(R.id.train_sign_up_sex_rg)
        RadioGroup sexRadioGroup;

        @BindView(R.id.rb_train_sign_up_man)
        RadioButton manRadioButton;

        @BindView(R.id.rb_train_sign_up_woman)
        RadioButton womanRadioButton;

        @BindView(R.id.et_train_sign_up_phone_number)
        EditText phoneNumber;

        @BindView(R.id.et_train_sign_up_id_number)
        EditText IDNumber;

        @BindView(R.id.et_train_age)
        EditText age;

        @BindView(R.id.spinner_level)
        Spinner level;

        @BindView(R.id.expand_btn)
        ImageView expandBtn;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields before the holder is returned, since onBindViewHolder
            // reads them without null checks.
            ButterKnife.bind(this, itemView);
        }
    }

}
