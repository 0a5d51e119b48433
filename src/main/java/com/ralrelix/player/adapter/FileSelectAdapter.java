/*
 * Binds each FileBean to a recy_file_select row showing its name, its size and a checked or
 * unchecked icon taken from select. The adapter keeps no selection state of its own: the picker
 * flips the bean and then asks for a redraw.
 */
package com.ralrelix.player.adapter;

import android.text.format.Formatter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrelix.player.R;
import com.ralrelix.player.bean.FileBean;

import java.util.List;

/**
 * Rows of the import picker: name, size and the check mark of FileBean.select.
 */
public class FileSelectAdapter extends BaseQuickAdapter<FileBean, BaseViewHolder> {

    public FileSelectAdapter(List<FileBean> data) {
        super(R.layout.recy_file_select, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FileBean item) {
        helper.setText(R.id.tv_name, item.getFileName())
                .setText(R.id.tv_size, Formatter.formatFileSize(mContext, item.getFileSize()))
                .setImageResource(R.id.iv_select, item.select ? R.drawable.vlibrary_icon_checked : R.drawable.vlibrary_icon_uncheck);
    }
}
