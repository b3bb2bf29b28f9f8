/*
 * Backs a complaint form: when bound it fetches label groups for the service type and shows the
 * first group, so serviceType must be set before binding. The view adds and removes selected label
 * ids and fills the photo path map, keyed by position. upImageAndSubimt uploads every photo at
 * once, gathers the returned names and submits the complaint only after all of them have arrived;
 * with no photos it submits straight away. A successful submit moves on to
 * ComplainProgressActivity with the order id.
 */
package com.obtavex.user.base.viewmodel;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.obtavex.user.base.activity.ComplainProgressActivity;
import com.obtavex.user.base.activity.ComplaintActivityActivity;
import com.obtavex.user.base.bean.LableBean;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.request.UploadFileManager;
import com.obtavex.user.base.utils.ToastUtil;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ComplaintActivityVM extends AbstractViewModel<ComplaintActivityActivity>{
    private String orderNum = "";
    private int orderId;
    private List<LableBean> lableList;
    /**
     * Ids are stored in the order added; addLabel does not reject repeats, and remove drops only
     * the first match.
     */
    private List<Integer> selectedLabels=new ArrayList<>();
    /**
     * Filled by the caller through getPhotoPath; keys are expected to run from 1 to n, since the
     * joined image list reads them in that order.
     */
    private HashMap<Integer,String> photoPaths=new HashMap<>();
    private HashMap<Integer,String> uploadedPhotoUrls=new HashMap<>();
    private int serviceType;

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }
    private int uploadIndex=0;
    @Override
    public void onBindView(@NonNull ComplaintActivityActivity view) {
        super.onBindView(view);
        getLable();
    }
    public void getLable(){
        // Only the first label group returned is shown; an empty result shows no labels.
        Net.getNew().getApi().showLable(serviceType,2, 0).showProgress(getView()).execute(new OnYDNetEventListener() {
            @Override
            public void netRequestSuccess(YDNetEvent event) {
                lableList = (List<LableBean>) event.getNetResult();
                if (getView() != null && lableList != null && !lableList.isEmpty()) {
                    getView().setLabel(lableList.get(0));
                }
            }
            @Override
            public boolean netRequestFail(YDNetEvent event) {
                return false;
            }
        });
    }
    public void addLabel(int id ){
        selectedLabels.add(id);
    }

    public List<Integer> getLabel( ){
        return selectedLabels;
    }

    /**
     * The loop breaks right after removing, because continuing a for-each over a list changed
     * inside it can throw ConcurrentModificationException.
     */
    public void remove(int id){
        int i=0;
        for (int labelId :selectedLabels
                ) {
            if(labelId==id){
                selectedLabels.remove(i);
                break;
            }
            i++;
        }
    }
    public HashMap<Integer,String> getPhotoPath(){
        return photoPaths;
    }
    public void upImageAndSubimt(final String suggest){
        if(photoPaths.size()>0){
            // Clears names from an earlier attempt so the completeness count starts from zero.
            uploadedPhotoUrls.clear();
        if (getView() != null)
            getView().showLoadingView("正在提交...");
        for (Map.Entry<Integer,String> photo:photoPaths.entrySet()
                ) {

            // The map key is sent as a string index and parsed back in the callback, so each name
            // is stored under its photo's key.
            UploadFileManager.uploadFile(photo.getValue(), photo.getKey()+"",
                    new UploadFileManager.UploadFileCallBack() {

                        @Override
                        public void uploadSucc(String fileName, String index) {
                            // Holding the lock across the put and the size check means only the
                            // callback that fills the map can trigger the submit.
                            synchronized (uploadedPhotoUrls){
                                uploadedPhotoUrls.put(Integer.parseInt(index),fileName);
                            if (uploadedPhotoUrls.size() == photoPaths.size()) {
                                if (getView() != null)
                                    getView().dissmissLoadingView();
                                String images = "";
                                // Example: names {1: a, 2: b} join to a,b, with a trailing comma,
                                // which is then cut to give a,b.
                                for (int i = 1; i <= uploadedPhotoUrls.size(); i++) {
                                    images = images + uploadedPhotoUrls.get(i) + ",";
                                }
                                images = images.substring(0, images.length() - 1);
                                sumbit(suggest,images);
                            }

                            }
                        }

                        @Override
                        public void uploadFail(int errorCode, String error) {
                            if (getView() != null) {
                                ToastUtil.showShortToast(getView(), "提交失败");
                                getView().dissmissLoadingView();
                            }
                        }
                    });
        }
        }else{
            // With no photos, the complaint is submitted with an empty image string.
            sumbit(suggest,"");
        }

    }

    /**
     * Joins the selected ids with commas, so 3 and 7 give 3,7, and sends them with the order,
     * text, images and the cached user's phone and real name.
     */
    public void sumbit(String suggest,String images){
       String lable = "";
        Iterator iterator= selectedLabels.iterator();
        while(iterator.hasNext()){

            lable+=(int)iterator.next()+",";
        }
        if(lable.length()>0){
            lable=lable.substring(0,lable.length()-1);
        }
        Net.getNew().getApi().complaintNew(serviceType,1,orderId,orderNum,1,2,DataCache.getInstance().getUser().getTelephone(),lable ,suggest,images,
                DataCache.getInstance().getUser().getRealName()).showProgress(getView()).execute(new OnYDNetEventListener() {
            @Override
            public void netRequestSuccess(YDNetEvent event) {
                if(getView()!=null){
                    ToastUtil.showShortToast(getView(),"提交成功");
                    Bundle bundle=new Bundle();
                    bundle.putInt("ORDERID", orderId);
                    // Passes the order id under ORDERID to ComplainProgressActivity.
                    getView().readyGoThenKill(ComplainProgressActivity.class,bundle);
                }
            }

            @Override
            public boolean netRequestFail(YDNetEvent event) {
                if(getView()!=null){
                    ToastUtil.showShortToast(getView(),"提交失败");
                }
                return false;
            }
        });
    }
}
