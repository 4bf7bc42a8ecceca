/*
 * Binds the download dialog's layout to a DownloadDialog target: it fills the recycler field,
 * attaches a select-all checkbox listener, and sends the download and cancel taps to the target's
 * onClick. The select-all listener reads the target's catalogItems and downloadedFiles and writes
 * true or false into selectedFids for each video fid. It then refreshes the target's adapter so
 * the rows redraw with the new marks. Every lookup is required, so a missing view id throws while
 * the binding is being built.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.newyunketang.model.entity.LessonCatalogEntity;
import com.brarovia.newyunketang.yunxixueyuan.R;
import com.brarovia.video.dto.DownloadDto;

import app.local.store.LocalVideoUtils;

public class DownloadDialog_ViewBinding implements Unbinder {

  public DownloadDialog_ViewBinding(final DownloadDialog target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler,
      "field 'recyclerView'", RecyclerView.class);
    View view;
    ((CompoundButton) Utils.findRequiredView(source, R.id.select_all, "method " +
      "'onCheckChange'")).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      // p1 is the checkbox's new checked state, so one handler covers both selecting all and
      // clearing all.
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        DownloadDialog dialog = target;
        for (MultiItemEntity entity : dialog.catalogItems) {
          if (entity instanceof LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo) {
            LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo info =
              (LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo) entity;
            // The query string after '?' is cut off before the path is compared and before the
            // extension is tested, e.g. "a/b.vep?t=1" is treated as "a/b.vep".
            String url = LocalVideoUtils.decryptCatalogVideoUrl(info);
            boolean downloaded = false;
            // The scan does not stop at the first match; any matching downloaded path marks the
            // video as downloaded.
            for (DownloadDto dto : dialog.downloadedFiles) {
              if (dto.getPath().equals(url.split("\\?")[0])) {
                downloaded = true;
              }
            }
            // only encrypted .vep videos not downloaded yet can be selected
            if (!downloaded && url.split("\\?")[0].endsWith(".vep")) {
              // Eligible videos take the checkbox state, so checking selects them and unchecking
              // clears them.
              dialog.selectedFids.put(info.getFid(), p1);
              continue;
            }
            // Videos that don't qualify are forced to false even when checking all, so they never
            // stay selected; entities that are not VideoInfo are left alone in selectedFids.
            dialog.selectedFids.put(info.getFid(), false);
          }
        }
        dialog.adapter.notifyDataSetChanged();
      }
    });
    view = Utils.findRequiredView(source, R.id.download, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * unbind is empty, so the bound fields and listeners stay attached after this call.
   */
  public void unbind() {
  }
}
