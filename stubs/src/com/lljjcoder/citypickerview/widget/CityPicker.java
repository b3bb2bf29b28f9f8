package com.lljjcoder.citypickerview.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the lljjcoder CityPicker: a bottom pop-up, built in code, with three wheels
 * (province, city, district) over the small list cities.txt beside this file (read as a Java
 * resource, or from stubs/src when run from the project root). Confirm passes the three names
 * to the listener's onSelected; cancel calls onCancel.
 */
public class CityPicker {

    public interface OnCityItemClickListener {
        void onSelected(String... citySelected);

        void onCancel();
    }

    /** province -> city -> districts, in file order. */
    private static Map<String, Map<String, List<String>>> data;

    private final Builder b;
    private OnCityItemClickListener listener;
    private PopupWindow popup;
    private NumberPicker provinceWheel, cityWheel, districtWheel;
    private String[] provinces, cities, districts;

    private CityPicker(Builder builder) {
        this.b = builder;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        Context context = b.context;
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        Button cancel = button(context, "取消", b.cancelTextColor);
        Button confirm = button(context, "确定", b.confirmTextColor);
        TextView title = new TextView(context);
        title.setText("选择地区");
        title.setGravity(Gravity.CENTER);
        title.setTextSize(b.textSize);
        if (b.titleTextColor != null) title.setTextColor(Color.parseColor(b.titleTextColor));
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        bar.addView(confirm);
        panel.addView(bar);
        LinearLayout wheels = new LinearLayout(context);
        provinceWheel = wheel(context, wheels, b.provinceCyclic);
        cityWheel = wheel(context, wheels, b.cityCyclic);
        districtWheel = wheel(context, wheels, b.districtCyclic);
        panel.addView(wheels);

        provinces = load().keySet().toArray(new String[0]);
        fill(provinceWheel, provinces, b.province);
        fillCities(b.city, b.district);
        provinceWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillCities(null, null);
            }
        });
        cityWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillDistricts(null);
            }
        });

        LinearLayout shade = new LinearLayout(context);
        shade.setOrientation(LinearLayout.VERTICAL);
        shade.setGravity(Gravity.BOTTOM);
        shade.setBackgroundColor(b.backgroundPop);
        shade.addView(panel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        popup = new PopupWindow(shade, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                if (listener != null) listener.onCancel();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                if (listener != null) {
                    listener.onSelected(pick(provinceWheel, provinces), pick(cityWheel, cities), pick(districtWheel, districts));
                }
            }
        });
        if (context instanceof android.app.Activity) {
            View anchor = ((android.app.Activity) context).getWindow().getDecorView();
            popup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        }
    }

    private void fillCities(String city, String district) {
        Map<String, List<String>> byCity = load().get(pick(provinceWheel, provinces));
        cities = byCity == null ? new String[0] : byCity.keySet().toArray(new String[0]);
        fill(cityWheel, cities, city);
        fillDistricts(district);
    }

    private void fillDistricts(String district) {
        Map<String, List<String>> byCity = load().get(pick(provinceWheel, provinces));
        List<String> list = byCity == null ? null : byCity.get(pick(cityWheel, cities));
        districts = list == null ? new String[0] : list.toArray(new String[0]);
        fill(districtWheel, districts, district);
    }

    private static void fill(NumberPicker wheel, String[] values, String selected) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, values.length - 1));
        wheel.setDisplayedValues(values.length == 0 ? new String[]{""} : values);
        int index = 0;
        for (int i = 0; i < values.length; i++) {
            if (values[i].equals(selected)) index = i;
        }
        wheel.setValue(index);
    }

    private static String pick(NumberPicker wheel, String[] values) {
        return values.length == 0 ? "" : values[wheel.getValue()];
    }

    private NumberPicker wheel(Context context, LinearLayout parent, boolean cyclic) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setWrapSelectorWheel(cyclic);
        wheel.setTextColor(b.textColor);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setPadding(b.padding, b.padding, b.padding, b.padding);
        parent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private Button button(Context context, String text, String color) {
        Button button = new Button(context);
        button.setText(text);
        button.setTextSize(b.textSize);
        button.setBackgroundColor(Color.TRANSPARENT);
        if (color != null) button.setTextColor(Color.parseColor(color));
        return button;
    }

    private static synchronized Map<String, Map<String, List<String>>> load() {
        if (data != null) return data;
        data = new LinkedHashMap<>();
        try {
            InputStream in = CityPicker.class.getResourceAsStream("cities.txt");
            if (in == null) in = new FileInputStream(new File("stubs/src/com/lljjcoder/citypickerview/widget/cities.txt"));
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            for (String line; (line = reader.readLine()) != null; ) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                String[] parts = line.split("\\|");
                Map<String, List<String>> byCity = new LinkedHashMap<>();
                for (int i = 1; i < parts.length; i++) {
                    String[] cityAndDistricts = parts[i].split(":", 2);
                    List<String> districts = new ArrayList<>();
                    if (cityAndDistricts.length > 1) {
                        for (String d : cityAndDistricts[1].split(",")) districts.add(d.trim());
                    }
                    byCity.put(cityAndDistricts[0].trim(), districts);
                }
                data.put(parts[0].trim(), byCity);
            }
            reader.close();
        } catch (Exception e) {
            android.util.Log.e("CityPicker", "cannot read cities.txt", e);
        }
        return data;
    }

    public static class Builder {
        private final Context context;
        private int textSize = 16;
        private String titleTextColor, confirmTextColor, cancelTextColor;
        private int backgroundPop = 0xa0000000;
        private String province, city, district;
        private int textColor = Color.BLACK;
        private boolean provinceCyclic = true, cityCyclic = true, districtCyclic = true;
        private int padding = 5;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder textSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder titleTextColor(String color) {
            this.titleTextColor = color;
            return this;
        }

        public Builder confirTextColor(String color) {
            this.confirmTextColor = color;
            return this;
        }

        public Builder cancelTextColor(String color) {
            this.cancelTextColor = color;
            return this;
        }

        public Builder backgroundPop(int color) {
            this.backgroundPop = color;
            return this;
        }

        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder district(String district) {
            this.district = district;
            return this;
        }

        public Builder textColor(int color) {
            this.textColor = color;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            this.provinceCyclic = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            this.cityCyclic = cyclic;
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            this.districtCyclic = cyclic;
            return this;
        }

        /** The wheels show the platform's number of rows. */
        public Builder visibleItemsCount(int count) {
            return this;
        }

        public Builder itemPadding(int padding) {
            this.padding = padding;
            return this;
        }

        /** Only the built-in list (0) is offered. */
        public Builder setDataSource(int source) {
            return this;
        }

        public CityPicker build() {
            return new CityPicker(this);
        }
    }
}
