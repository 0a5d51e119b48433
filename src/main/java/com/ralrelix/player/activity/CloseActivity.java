package com.ralrelix.player.activity;

import com.ralrelix.player.base.BaseActivity;
import com.ralrelix.player.databinding.ActivityCloseBinding;

/**
 * Shown instead of every other screen while the app's status is 1.
 */
public class CloseActivity extends BaseActivity<ActivityCloseBinding> {

    @Override
    protected ActivityCloseBinding getViewBinding() {
        return ActivityCloseBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
    }

    @Override
    public void setListener() {
    }

    @Override
    public void setOthers() {
    }
}
