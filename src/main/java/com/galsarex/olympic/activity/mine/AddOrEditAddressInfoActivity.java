/*
 * Screen for adding a new delivery address or editing an existing one, chosen by the "type" extra,
 * where "0" adds and anything else edits and pre-fills the form from extras. Text watchers on the
 * name, phone and detail fields re-run isInputValid to toggle whether the confirm image is
 * clickable. The area dialog sets the province, city and district codes, and the street button
 * sends those codes to the server to fetch towns for the street dialog, which stores the chosen
 * street name and code. Confirm copies the form into the launching intent and submits it; a
 * successful reply returns that intent as the result and finishes.
 */
package com.galsarex.olympic.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.galsarex.olympic.R;
import com.galsarex.olympic.activity.base.BaseActivity;
import com.galsarex.olympic.model.base.HeaderModel;
import com.galsarex.olympic.model.mine.addoreditaddressinfo.AddOrEditAddressInfoRequestModel;
import com.galsarex.olympic.model.mine.addoreditaddressinfo.AddOrEditAddressInfoReturnModel;
import com.galsarex.olympic.model.mine.townask.TownAskBodyModel;
import com.galsarex.olympic.model.mine.townask.TownAskRequestModel;
import com.galsarex.olympic.model.mine.townask.TownAskReturnModel;
import com.galsarex.olympic.model.mine.townask.TownListModel;
import com.galsarex.olympic.request.mine.AddOrEditAddressInfoRequest;
import com.galsarex.olympic.request.mine.TownAskRequest;
import com.galsarex.olympic.view.fancycoverflow.dialog.SelectAreaDialog;
import com.galsarex.olympic.view.fancycoverflow.dialog.SelectStreetDialog;

import java.util.List;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 添加或修改地址
 * <p>
 * //type 0、添加地址 1、修改地址
 * //receiverName 收货人名称
 * //phoneNumber 收货电话
 * //addressDetail 收货地址详情
 */
public class AddOrEditAddressInfoActivity extends BaseActivity {

    @BindView(R.id.top_title)
    TextView tvTitle;
    @BindView(R.id.et_receiver_name)
    EditText etReceiverName;
    @BindView(R.id.et_receiver_phone_number)
    EditText etReceiverPhoneNumber;
    @BindView(R.id.tv_location_area)
    TextView tvLocationArea; // 定位地区
    @BindView(R.id.tv_street)
    TextView tvStreet; // 街道
    @BindView(R.id.et_details_address)
    EditText etDetailsAddress;
    @BindView(R.id.iv_confirm)
    ImageView ivConfirm;
    @BindView(R.id.iv_default_address)
    ImageView ivDefaultAddress;
    private String areaCode;// 县区code
    private String townCode;// 街道code
    /**
     * "0" marks the default address and "1" a normal one, so a new address starts as not default.
     */
    private String isDefault = "1";// 默认地址标识
    private String selectedProvince = ""; // 选择的省描述
    private String selectedCity = ""; // 选择的市描述
    private String selectedDistrict = ""; // 选择的区或县描述
    private String street = "";// 选择的街道名称
    /**
     * province and city hold six-character codes derived from the chosen district code; addressId
     * is set only in edit mode.
     */
    String province, city, addressId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_or_edit_address_info);
        //判断界面标题
        if (getIntent().getStringExtra("type").equals("0")) {
            tvTitle.setText(R.string.add_new_address);
        } else {
            // Any type other than "0" is edit mode, which expects the receiverName, phoneNumber,
            // addressDetail, addressId and isDefault extras; callers must always pass "type",
            // since equals is called on it here and in submitAddress.
            tvTitle.setText(R.string.modify_address);
            etReceiverName.setText(getIntent().getStringExtra("receiverName"));// 收货人
            etReceiverPhoneNumber.setText(getIntent().getStringExtra("phoneNumber")); // 电话
            etDetailsAddress.setText(getIntent().getStringExtra("addressDetail")); // 详细地址
            addressId = getIntent().getStringExtra("addressId");
            // isDefault must arrive as "0" or "1": the next line calls equals on it, and the
            // toggle in defaultAddress acts only on those two values.
            isDefault = getIntent().getStringExtra("isDefault");
            ivDefaultAddress.setImageResource(isDefault.equals("0") ? R.mipmap.rules_select : R.mipmap.rules_unselect);
        }
    }

    @OnTextChanged(value = R.id.et_receiver_name, callback = OnTextChanged.Callback.BEFORE_TEXT_CHANGED)
    void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Each of the three TEXT_CHANGED callbacks re-checks the whole form, so editing any one field
     * can enable or disable confirm.
     */
    @OnTextChanged(value = R.id.et_receiver_name, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onTextChanged(CharSequence s, int start, int before, int count) {
        if (isInputValid()) {
            ivConfirm.setClickable(true);
        } else {
            ivConfirm.setClickable(false);
        }
    }

    @OnTextChanged(value = R.id.et_receiver_name, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable s) {
    }

    @OnTextChanged(value = R.id.et_receiver_phone_number, callback = OnTextChanged.Callback.BEFORE_TEXT_CHANGED)
    void beforeTextChangedPhoneNumber(CharSequence s, int start, int count, int after) {
    }

    @OnTextChanged(value = R.id.et_receiver_phone_number, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onTextChangedPhoneNumber(CharSequence s, int start, int before, int count) {
        if (isInputValid()) {
            ivConfirm.setClickable(true);
        } else {
            ivConfirm.setClickable(false);
        }
    }

    @OnTextChanged(value = R.id.et_receiver_phone_number, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChangedPhoneNumber(Editable s) {

    }

    @OnTextChanged(value = R.id.et_details_address, callback = OnTextChanged.Callback.BEFORE_TEXT_CHANGED)
    void beforeTextChangedDetailsAddress(CharSequence s, int start, int count, int after) {
    }

    @OnTextChanged(value = R.id.et_details_address, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onTextChangedDetailsAddress(CharSequence s, int start, int before, int count) {
        if (isInputValid()) {
            ivConfirm.setClickable(true);
        } else {
            ivConfirm.setClickable(false);
        }
    }

    @OnTextChanged(value = R.id.et_details_address, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChangedDetailsAddress(Editable s) {

    }

    /**
     * Returns true only when the name is non-empty, the phone passes isPhoneNumberValid and the
     * detail is non-empty; whitespace-only text counts as non-empty here.
     */
    private boolean isInputValid() {
        boolean flag = false;
        if (!etReceiverName.getText().toString().isEmpty()) {
            if (!isPhoneNumberValid(etReceiverPhoneNumber.getText().toString())) {
                // The toast appears only while the phone field has focus and holds exactly 11
                // characters, so a number still being typed gives no warning.
                if (etReceiverPhoneNumber.isFocused() && etReceiverPhoneNumber.getText().toString().length() == 11) {
                    Toast.makeText(this, R.string.please_enter_a_correct_phone_number, Toast.LENGTH_SHORT).show();
                }
            } else if (!etDetailsAddress.getText().toString().isEmpty()) {
                flag = true;

            }
        }
        return flag;

    }

    /**
     * 判断是否是手机号
     */
    private boolean isPhoneNumberValid(String phoneNumber) {

        boolean valid = false;
        // An empty string is invalid. A comma-separated list is valid only if every part is, each
        // checked by recursion, so two numbers joined by a comma pass only if both match, and an
        // empty part such as in "a,,b" fails.
        if (phoneNumber.length() != 0) {
            String[] numbers = phoneNumber.split(",");
            if (numbers.length == 1) {// 一个手机号码.
                // A single number must be exactly 11 digits: one of the listed three-digit
                // prefixes followed by eight more digits.
                valid = Pattern.matches("^((13[0-9])|(14[5,7,9])|(15[^4,\\D])|(17[0,1,3,5-8])|(18[0-9]))\\d{8}$",
                        phoneNumber);
            } else {
                for (int i = 0, m = numbers.length; i < m; i++) {

                    valid = isPhoneNumberValid(numbers[i]);
                    if (!valid) {
                        break;
                    }
                }

            }
        }
        return valid;
    }

    @OnClick(R.id.rl_location_area)
    public void locationArea() {
        showLocationDialog();
    }

    /**
     * Opens the area picker full width. On confirm it records the names, the district code and the
     * province and city codes derived from it, then shows the names in tvLocationArea.
     */
    private void showLocationDialog() {
        //定位弹出框
        SelectAreaDialog dialog_exit = new SelectAreaDialog(this, R.style.dialog_exit, new SelectAreaDialog.AreaSelectListener() {
            @Override
            public void onAreaSelected(String tag, String province, String listOfAreas, String catering, String code) {
                // Any other tag leaves the form unchanged.
                if (tag.equals("btn_confirm")) {

                    selectedProvince = province;
                    selectedCity = listOfAreas;
                    selectedDistrict = catering;
                    areaCode = code;
                    // The province and city codes lead the district's 6-digit code.
                    AddOrEditAddressInfoActivity.this.province = code.substring(0, 2) + "0000";
                    // E.g. code "123456" gives province "120000" and city "123400". The qualified
                    // this on the line above is needed because the parameter province shadows the
                    // field, and a code shorter than four characters would make substring throw.
                    city = code.substring(0, 4) + "00";

                    // Here province is the parameter holding the province name; when it equals the
                    // city name it is shown once, e.g. province P, city P and district D display
                    // "PD".
                    if (province.equals(listOfAreas)) {
                        tvLocationArea.setText(listOfAreas + catering);
                    } else {
                        tvLocationArea.setText(province + listOfAreas + catering);
                    }
                }
            }
        });
        dialog_exit.show();

        // Widens the dialog after it is shown to the full display width in pixels.
        Display d = getWindowManager().getDefaultDisplay();  //为获取屏幕宽、高  
        android.view.WindowManager.LayoutParams p = dialog_exit.getWindow().getAttributes();  //获取对话框当前的参数值  
        p.width = d.getWidth();
        dialog_exit.getWindow().setAttributes(p);     //设置生效
    }

    @OnClick(R.id.rl_street)
    public void selectStreet(View view) {
        // Sends the province, city and district codes set by the area dialog; until an area has
        // been picked, including in edit mode, all three are still null.
        dataManager.createService(TownAskRequest.class).townAsk(new TownAskRequestModel(province, city, areaCode)).enqueue(new Callback<TownAskReturnModel>() {
            @Override
            public void onResponse(Call<TownAskReturnModel> call, Response<TownAskReturnModel> response) {
                TownAskReturnModel townAskReturnModel = response.body();
                if (null != townAskReturnModel) {
                    HeaderModel header = townAskReturnModel.getHeader();
                    if (header != null) {
                        // A retStatus of "0" means success; any other status shows the server's
                        // retMessage as a toast.
                        if (header.getRetStatus() != null && "0".equals(header.getRetStatus())) {
                            TownAskBodyModel body = townAskReturnModel.getBody();
                            if (body != null) {
                                List<TownListModel> list = body.getTownListModel();
                                // The street dialog opens only when at least one town comes back;
                                // an empty or missing list does nothing.
                                if (list != null && list.size() > 0) {
                                    showStreetDialog(list);
                                }
                            }

                        } else {
                            Toast.makeText(AddOrEditAddressInfoActivity.this, header.getRetMessage(),
                                    Toast.LENGTH_SHORT).show();
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<TownAskReturnModel> call, Throwable t) {
                // Network and other call failures show the throwable's text as a toast.
                Toast.makeText(AddOrEditAddressInfoActivity.this, t.toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * 设置默认地址
     */
    @OnClick(R.id.rl_default_address)
    public void defaultAddress(View view) {
        // Flips between "1" and "0" ("0" is the default address, as in the list) and swaps the
        // icon to match.
        switch (isDefault) {
            case "1":
                ivDefaultAddress.setImageResource(R.mipmap.rules_select);
                isDefault = "0";
                break;
            case "0":
                ivDefaultAddress.setImageResource(R.mipmap.rules_unselect);
                isDefault = "1";
                break;

        }
    }

    /**
     * 返回按钮
     */
    @OnClick(R.id.back)
    public void back(View view) {
        finish();
    }

    /**
     * 保存地址
     */
    @OnClick(R.id.iv_confirm)
    public void confirm(View view) {
        // Validates again at tap time, so an incomplete form is never sent, whatever the confirm
        // view's clickable state.
        if (!isInputValid()) {
            return;
        }
        // The extras are written onto the launching intent and returned as the result once the
        // server has saved the address. RESULT_OK marks an add and 2 marks an edit, so the caller
        // can tell them apart.
        Intent intent = getIntent();
        intent.putExtra("receiverName", etReceiverName.getText().toString().trim());
        intent.putExtra("phoneNumber", etReceiverPhoneNumber.getText().toString().trim());
        intent.putExtra("addressDetail", etDetailsAddress.getText().toString());
        intent.putExtra("isDefault", isDefault);
        submitAddress();
    }


    /**
     * Type "0" builds the add request with the area label text and the street name. The edit
     * request sends addressId instead and leaves both out. Both requests carry the codes set by
     * the dialogs, which stay null if those dialogs were never confirmed.
     */
    public void submitAddress() {
        // 提交新增或修改的地址
        dataManager.createService(AddOrEditAddressInfoRequest.class).addOrEditAddressInfo(getIntent().getStringExtra("type").equals("0") ?
                new AddOrEditAddressInfoRequestModel(getIntent().getStringExtra("type"),
                        etReceiverName.getText().toString().trim(), etReceiverPhoneNumber.getText().toString().trim(),
                        province, city, areaCode,
                        townCode, tvLocationArea.getText().toString(),
                        street, etDetailsAddress.getText().toString().trim(), isDefault)
                :
                new AddOrEditAddressInfoRequestModel(getIntent().getStringExtra("type"),
                        addressId, etReceiverName.getText().toString().trim(), etReceiverPhoneNumber.getText().toString().trim(),
                        province, city, areaCode,
                        townCode, etDetailsAddress.getText().toString().trim(), isDefault)).enqueue(new Callback<AddOrEditAddressInfoReturnModel>() {
            @Override
            public void onResponse(Call<AddOrEditAddressInfoReturnModel> call, Response<AddOrEditAddressInfoReturnModel> response) {
                AddOrEditAddressInfoReturnModel addOrEditAddressInfoReturnModel = response.body();
                if (null != addOrEditAddressInfoReturnModel) {
                    HeaderModel header = addOrEditAddressInfoReturnModel.getHeader();
                    if (header != null) {
                        // Finishing needs both a "0" status and a non-null body; a success reply
                        // without a body leaves the screen open with no message.
                        if (header.getRetStatus() != null && "0".equals(header.getRetStatus())) {
                            if (addOrEditAddressInfoReturnModel.getBody() != null) {
                                if (getIntent().getStringExtra("type").equals("0")) {
                                    // Uses the application context because the activity finishes
                                    // right after.
                                    Toast.makeText(getApplicationContext(), R.string.add_success, Toast.LENGTH_SHORT).show();
                                    // getIntent() carries the extras written in confirm, so the
                                    // caller receives the saved form values along with the result
                                    // code.
                                    setResult(RESULT_OK, getIntent());
                                } else {
                                    Toast.makeText(getApplicationContext(), R.string.modify_success, Toast.LENGTH_SHORT).show();
                                    setResult(2, getIntent());
                                }
                                finish();

                            }

                        } else {
                            Toast.makeText(AddOrEditAddressInfoActivity.this, header.getRetMessage(),
                                    Toast.LENGTH_SHORT).show();
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<AddOrEditAddressInfoReturnModel> call, Throwable t) {
                Toast.makeText(AddOrEditAddressInfoActivity.this, t.toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Opens a centred dialog that lists the fetched towns and closes on an outside touch; its
     * confirm callback stores the street name and town code that submitAddress later sends.
     */
    public void showStreetDialog(List<TownListModel> towns) {
        final SelectStreetDialog streetDialog = new SelectStreetDialog(this, R.style.dialog_exit, towns, new SelectStreetDialog.StreetSelectListener() {
            @Override
            public void onStreetSelected(String tag, String listOfAreas, String catering) {
                if (tag.equals("btn_confirm")) {
                    // Only the "btn_confirm" tag updates the street label, name and code.
                    tvStreet.setText(listOfAreas);
                    street = listOfAreas;
                    townCode = catering;
                }
            }

        });

        Window dialogWindow = streetDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Refreshes the street label to the last confirmed street before the dialog opens.
        tvStreet.setText(street);
        dialogWindow.setGravity(Gravity.CENTER);

        dialogWindow.setAttributes(lp);
        streetDialog.setCanceledOnTouchOutside(true);
        streetDialog.show();
    }
}
