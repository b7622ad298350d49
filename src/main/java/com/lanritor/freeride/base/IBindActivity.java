/*
 * Hooks that BaseActivity.onCreate calls in order: initBeforeSetContentView, then getLayoutResId
 * for setContentView, then initView after view binding.
 */
package com.lanritor.freeride.base;

import android.os.Bundle;

public interface IBindActivity {

    /**
     * 返回的是Layout资源
     *
     * @return 返回的是Layout Id
     */
    int getLayoutResId();

    /**
     * 在setContentView()前运行init方法
     */
    void initBeforeSetContentView();

    /**
     * 初始化后sdk直接运行initView
     */
    void initView(Bundle savedInstanceState);

}
