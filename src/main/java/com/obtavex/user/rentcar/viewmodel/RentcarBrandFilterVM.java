/*
 * Backs the brand filter page: on bind it fetches every brand, sorts them by first letter, marks
 * the ones already held in the host filter activity's view model and passes the list to the
 * fragment. Later, reset clears all marks, and getSelect collects the marked ids that getBrand
 * returns.
 */
package com.obtavex.user.rentcar.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.CharacterParser;
import com.obtavex.user.rentcar.activity.RentCarFilterActivity;
import com.obtavex.user.rentcar.bean.BrandFilterBean;
import com.obtavex.user.rentcar.fragment.RentcarBrandFilterFragment;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RentcarBrandFilterVM extends AbstractViewModel<RentcarBrandFilterFragment> {
    /**
     * Set only when a view is bound; the success callback reads it only inside its own view check.
     */
    private RentCarFilterActivity filterActivity;
    ArrayList<String> selectedBrandIds = new ArrayList<>();
    List<BrandFilterBean> brandList = new ArrayList<>();
    private PinyinComparator pinyinComparator;
    private CharacterParser characterParser;

    @Override
    public void onBindView(@NonNull RentcarBrandFilterFragment view) {
        super.onBindView(view);
        if (getView() != null) {
            filterActivity = (RentCarFilterActivity) getView().getActivity();
        }
        this.pinyinComparator = new PinyinComparator();
        init();
    }

    public void init() {
        Net.getNew().getApi().queryAllBrands()
                .showProgress(getView())
                .execute(new OnYDNetEventListener() {
                    @Override
                    public void netRequestSuccess(YDNetEvent event) {
                        brandList = (List<BrandFilterBean>) event.getNetResult();
                        // Collections.sort is stable and the comparator returns 0 for equal first
                        // letters, so brands sharing a letter keep the order the server sent.
                        Collections.sort(brandList, pinyinComparator);
                        if (getView() != null) {
                            // A brand is pre-selected when its id string equals one of the stored
                            // ids; the inner break stops at the first match.
                            List<String> brands = filterActivity.getViewModel().getBrandId();
                            for (BrandFilterBean brand : brandList) {
                                for (String s : brands) {
                                    if (brand.getBrandId().equals(s)) {
                                        brand.setIsSelect(true);
                                        break;
                                    }
                                }
                            }
                            getView().setData(brandList);
                        }
                    }

                    @Override
                    public boolean netRequestFail(YDNetEvent event) {
                        return false;
                    }
                });
    }

    public void reset() {
        for (BrandFilterBean brand : brandList) {
            brand.setIsSelect(false);
        }
        if (getView() != null) {
            getView().setData(brandList);
        }
    }

    /**
     * Adds to selectedBrandIds without clearing it, so a second call lists every still-selected id
     * again.
     */
    public void getSelect() {
        for (BrandFilterBean brand : brandList) {
            if (brand.isSelect()) {
                selectedBrandIds.add(brand.getBrandId());
            }
        }
    }

    public ArrayList<String> getBrand() {
        return selectedBrandIds;
    }

    public class PinyinComparator implements Comparator<BrandFilterBean> {
        @Override
        public int compare(BrandFilterBean o1, BrandFilterBean o2) {
            // "@" entries sort first and "#" entries last. Entries with the same first letter
            // compare as equal.
            if (o1.firstLetter.equals(o2.firstLetter)) {
                return 0;
            }
            // Example: "@" against "B" gives -1 and "#" against "B" gives 1, while "C" against "A"
            // falls to String.compareTo and gives a positive result.
            if (o1.firstLetter.equals("@") || o2.firstLetter.equals("#")) {
                return -1;
            } else if (o1.firstLetter.equals("#") || o2.firstLetter.equals("@")) {
                return 1;
            } else {
                return o1.firstLetter.compareTo(o2.firstLetter);
            }
        }
    }
}
