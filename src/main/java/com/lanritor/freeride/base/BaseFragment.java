package com.lanritor.freeride.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lanritor.freeride.app.AppConfig;
import com.lanritor.freeride.app.MyApplication;
import com.lanritor.freeride.customview.WaitDialog;

/**
 * Base page: inflates getLayoutResId, binds its views, reads the user id and token and creates
 * the wait dialog before initView runs.
 */
public abstract class BaseFragment extends Fragment {
    protected Gson gson = new Gson();
    protected WaitDialog waitDialog;
    protected String userId, token;
    private Unbinder unbinder;

    protected abstract int getLayoutResId();

    protected abstract void initView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        readUser();
        // initView may queue requests whose onStart shows the dialog, so it must exist first.
        waitDialog = new WaitDialog(getActivity());
        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        readUser();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void readUser() {
        AppConfig appConfig = AppConfig.getInstance();
        userId = appConfig.getString(MyApplication.KEY_ID, MyApplication.DEFAULT_STRING);
        token = appConfig.getString(MyApplication.KEY_TOKEN, MyApplication.DEFAULT_STRING);
    }
}
