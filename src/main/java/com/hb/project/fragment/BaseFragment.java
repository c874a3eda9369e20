/*
 * Gives lazily created fragments a default layout and a shared Gson instance; subclasses that call
 * super in onCreateViewLazy have mGson ready before their own code runs.
 */
package com.hb.project.fragment;

import android.os.Bundle;

import com.google.gson.Gson;
import com.hb.project.R;
import com.shizhefei.fragment.LazyFragment;

public class BaseFragment extends LazyFragment {

    protected Gson mGson;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_me);
        initView();
        initData();
        mGson=new Gson();
    }

    private void initView() {

    }

    private void initData() {

    }


}
