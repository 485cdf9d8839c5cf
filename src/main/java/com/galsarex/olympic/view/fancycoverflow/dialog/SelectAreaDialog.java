/*
 * Lets the user pick a province, city and district from three linked wheels filled from the
 * province_data.xml asset, then hands the choice and its zipcode to AreaSelectListener.
 * loadAreaData parses the asset once into name arrays and maps keyed by name. updateCities and
 * updateDistricts refill the lower wheels whenever a higher one moves, and each refilled wheel is
 * reset to its first entry. The selected* fields hold the current choice and are rewritten on
 * every wheel change, so confirm only has to read them.
 */
package com.galsarex.olympic.view.fancycoverflow.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.galsarex.olympic.R;
import com.galsarex.olympic.model.mine.selectarea.CityModel;
import com.galsarex.olympic.model.mine.selectarea.DistrictModel;
import com.galsarex.olympic.model.mine.selectarea.ProvinceModel;
import com.galsarex.olympic.util.ProvinceXmlHandler;
import com.galsarex.olympic.view.fancycoverflow.widget.OnWheelChangedListener;
import com.galsarex.olympic.view.fancycoverflow.widget.WheelView;
import com.galsarex.olympic.view.fancycoverflow.widget.adapter.ArrayWheelAdapter;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class SelectAreaDialog extends AlertDialog implements
        View.OnClickListener, OnWheelChangedListener {

    private WheelView provinceWheel;
    private WheelView cityWheel;
    private WheelView districtWheel;
    private Button confirmButton;

    /**
     * Province names in asset order; the province wheel's index points straight into this array.
     */
    protected String[] provinceNames;
    protected Map<String, String[]> cityMap = new HashMap<String, String[]>();
    /**
     * Maps a city name to its district names. It is keyed by name alone, so two cities with the
     * same name share one entry, and the one parsed last wins.
     */
    protected Map<String, String[]> districtMap = new HashMap<String, String[]>();
    /**
     * Maps a district name to its zipcode, also keyed by name only; a district name repeated under
     * different cities keeps the last zipcode put.
     */
    protected Map<String, String> zipcodeMap = new HashMap<String, String>();

    protected String selectedProvince;
    protected String selectedCity;
    protected String selectedDistrict = "";
    protected String selectedZipcode = "";

    private Context context;
    private AreaSelectListener listener;

    public interface AreaSelectListener {
        void onAreaSelected(String tag, String province, String city, String district, String zipcode);
    }

    public SelectAreaDialog(Context context, int themeResId, AreaSelectListener listener) {
        super(context, themeResId);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initViews must run before bindWheelListeners, which dereferences the wheels and the
        // button. setupWheels needs both the views and the data it loads.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_area);
        initViews();
        bindWheelListeners();
        setupWheels();
    }

    private void initViews() {
        provinceWheel = (WheelView) findViewById(R.id.id_province);
        cityWheel = (WheelView) findViewById(R.id.id_city);
        districtWheel = (WheelView) findViewById(R.id.id_district);
        confirmButton = (Button) findViewById(R.id.btn_confirm);
    }

    private void bindWheelListeners() {
        provinceWheel.addChangingListener(this);
        cityWheel.addChangingListener(this);
        districtWheel.addChangingListener(this);
        confirmButton.setOnClickListener(this);
    }

    private void setupWheels() {
        // The province adapter needs provinceNames, which is filled only by this parse.
        loadAreaData();
        provinceWheel.setViewAdapter(new ArrayWheelAdapter<String>(context, provinceNames));
        // 设置可见条目数量
        provinceWheel.setVisibleItems(5);
        cityWheel.setVisibleItems(5);
        districtWheel.setVisibleItems(5);
        // updateCities already ends by calling updateDistricts, so the next call repeats the same
        // refill with the city wheel at its first item.
        updateCities();
        updateDistricts();
    }

    protected void loadAreaData(){
        AssetManager asset = context.getAssets();
        try {
            InputStream input = asset.open("province_data.xml");
            // 创建一个解析xml的工厂对象
            SAXParserFactory spf = SAXParserFactory.newInstance();
            // 解析xml
            SAXParser parser = spf.newSAXParser();
            ProvinceXmlHandler xmlHandler = new ProvinceXmlHandler();
            parser.parse(input, xmlHandler);
            input.close();
            // 获取解析出来的数据
            List<ProvinceModel> provinceList = xmlHandler.getProvinceList();
            // The first province, its first city and that city's first district become the initial
            // selection. Each level is guarded, so an empty level stops the chain and leaves the
            // fields below it unchanged.
            if (provinceList != null && !provinceList.isEmpty()) {
                selectedProvince = provinceList.get(0).getName();
                List<CityModel> cityList = provinceList.get(0).getCityList();
                if (cityList != null && !cityList.isEmpty()) {
                    selectedCity = cityList.get(0).getName();
                    List<DistrictModel> districtList = cityList.get(0).getDistrictList();
                    if (districtList != null && !districtList.isEmpty()) {
                        selectedDistrict = districtList.get(0).getName();
                        selectedZipcode = districtList.get(0).getZipcode();
                    }
                }
            }
            // Each province adds its name, one cityMap entry and, for each city, a districtMap
            // entry plus one zipcodeMap entry per district. Example: a province with 2 cities of 3
            // and 4 districts adds a city array of length 2, two district arrays and 7 zipcodes.
            provinceNames = new String[provinceList.size()];
            // 遍历所有省的数据
            for (int i = 0; i < provinceList.size(); i++) {
                provinceNames[i] = provinceList.get(i).getName();
                List<CityModel> cityList = provinceList.get(i).getCityList();
                String[] cityNames = new String[cityList.size()];
                // 遍历省下面的所有市的数据
                for (int j = 0; j < cityList.size(); j++) {
                    cityNames[j] = cityList.get(j).getName();
                    List<DistrictModel> districtList = cityList.get(j).getDistrictList();
                    String[] distrinctNameArray = new String[districtList.size()];
                    DistrictModel[] districtArray = new DistrictModel[districtList.size()];
                    // 遍历市下面所有区/县的数据
                    for (int k = 0; k < districtList.size(); k++) {
                        DistrictModel districtModel = new DistrictModel(districtList.get(k).getName(), districtList.get(k).getZipcode());
                        zipcodeMap.put(districtList.get(k).getName(), districtList.get(k).getZipcode());
                        districtArray[k] = districtModel;
                        distrinctNameArray[k] = districtModel.getName();
                    }
                    // 市-区/县的数据，保存到districtMap
                    districtMap.put(cityNames[j], distrinctNameArray);
                }
                // 省-市的数据，保存到cityMap
                cityMap.put(provinceList.get(i).getName(), cityNames);
            }

        } catch (Throwable e) {
            // A failure while opening, parsing or walking the data is only printed; whatever was
            // filled before it keeps its value.
            e.printStackTrace();
        }
    }

    private void updateCities() {
        // The province wheel's position picks the selected name; the city wheel is then rebuilt
        // and set back to its first item.
        int pCurrent = provinceWheel.getCurrentItem();
        selectedProvince = provinceNames[pCurrent];
        String[] cities = cityMap.get(selectedProvince);
        // A province with no cityMap entry gets a single blank row, so the city wheel always has
        // one item.
        if (null == cities) {
            cities = new String[]{""};
        }
        ArrayWheelAdapter<String> cityWheelAdapter = new ArrayWheelAdapter<String>(context, cities);
        cityWheel.setViewAdapter(cityWheelAdapter);
        cityWheel.setCurrentItem(0);
        // Resetting the city wheel to index 0 changes the city, so the districts and the zipcode
        // must be recomputed.
        updateDistricts();
    }

    private void updateDistricts() {
        // Example: with the city wheel at 1, selectedCity becomes cities[1] of the current
        // province, and its district names are shown with the first one selected.
        int pCurrent = cityWheel.getCurrentItem();
        String[] cities = cityMap.get(selectedProvince);
        selectedCity = (null == cities || cities.length == 0) ? "" : cities[pCurrent];
        String[] areas = districtMap.get(selectedCity);
        // A city with no districts gets a single blank row, so areas[0] below always exists.
        if (null == areas || areas.length == 0) {
            areas = new String[]{""};
        }
        districtWheel.setViewAdapter(new ArrayWheelAdapter<String>(context,areas));
        districtWheel.setCurrentItem(0);
        // The district resets to the first entry, and the zipcode follows it.
        selectedDistrict = areas[0];
        selectedZipcode = zipcodeMap.get(selectedDistrict);
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Wheels are told apart by identity. A province move cascades to city and district, a city
        // move reaches the district only, and a district move just updates the district and
        // zipcode.
        if (wheel == provinceWheel) {
            updateCities();
        } else if (wheel == cityWheel) {
            updateDistricts();
        } else if (wheel == districtWheel) {
            String[] areas = districtMap.get(selectedCity);
            // newValue is the district wheel's new index into the current city's district names;
            // the zipcode is then looked up by that name.
            selectedDistrict = (null == areas || areas.length == 0) ? "" : areas[newValue];
            selectedZipcode = zipcodeMap.get(selectedDistrict);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                // The dialog is dismissed first, and then the listener gets the stored selection
                // with the fixed tag of the confirm button.
                dismiss();
                listener.onAreaSelected("btn_confirm", selectedProvince, selectedCity, selectedDistrict, selectedZipcode);
                break;
            default:
                break;
        }
    }
}
