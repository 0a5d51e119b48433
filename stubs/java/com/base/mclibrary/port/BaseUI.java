// Stand-in for the base-screen library's screen contract.
package com.base.mclibrary.port;

public interface BaseUI {
    void initView();

    void setListener();

    void setOthers();

    void toastMsg(String msg);
}
