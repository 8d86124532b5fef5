/*
 * Lets the user pick a grade/semester pair and a subject, edit a suggested name, and then renames
 * the current source folder under the all-files directory to that name. initView pre-fills both
 * labels and the name from AppConfig2. Each picker fills the selectContain overlay with a view
 * built from ChoiceLists, and its callback writes the choice back into tvSelect or tvSelect2 and
 * hides the overlay. save reads the two labels and the name field, stores the choices in
 * AppConfig2, creates the marker file and renames the folder; on success it opens
 * SaveSuccResultActivity and finishes the host activity.
 */
package com.zaldaria.scanner.ocr.ui.dialog;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.zaldaria.scanner.ocr.App;
import com.zaldaria.scanner.ocr.databinding.DialogSavePaperBinding;
import com.zaldaria.scanner.ocr.ui.activity.SaveSuccResultActivity;
import com.zaldaria.scanner.ocr.util.ChoiceLists;
import com.b.a.b.a_2;
import com.b.a.d.e_2;
import com.b.a.f.b_2;
import com.common.base.BaseDialog;
import com.common.config.AppConfig;
import com.common.config.AppConfig2;
import com.common.util.DateTimeUtils;
import com.common.util.MyEvent;
import com.common.util.StorageDirs;
import com.common.util.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SavePaperDialog extends BaseDialog {
    private DialogSavePaperBinding binding;

    @Override
    public View getBindView() {
        binding = DialogSavePaperBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        super.initView();
        String grade = AppConfig2.instance.getGrade();
        String semester = AppConfig2.instance.getSemester();
        String subject = AppConfig2.instance.getSubject();

        // The label is written as grade/semester so that save and clickSelect2 can split it on the
        // slash; for example grade G1, semester S2 and subject Math show G1/S2 and suggest
        // G1_S2_Math_ followed by the current date-time string.
        binding.tvSelect.setText(grade + "/" + semester);
        binding.tvSelect2.setText(subject);
        binding.etInput.setText(grade + "_" + semester + "_" + subject + "_" + DateTimeUtils.getNowDateTime());
        MyEvent.trackEvent("save_popup_show");
    }


    @Override
    public void initListener() {
        super.initListener();
        binding.ivClose.setOnClickListener(v -> {
            MyEvent.trackEvent("save_user_cancel");
            dismiss();
        });
        binding.tvConfirm.setOnClickListener(v -> {
            MyEvent.trackEvent("save_user_confirm");
            save();
        });

        // The empty listener makes the overlay clickable, so taps on its background are consumed
        // instead of reaching the views beneath it.
        binding.rlSelectContain.setOnClickListener(v -> {});

        binding.rlSelect.setOnClickListener(v -> clickSelect1());
        binding.rlSelect2.setOnClickListener(v -> clickSelect2());
    }

    /**
     * Checks run in this order: grade placeholder, subject placeholder, empty name, name already
     * taken; the first failure shows a toast and returns with nothing changed and the dialog still
     * open.
     */
    private void save() {
        String select1 = binding.tvSelect.getText().toString().trim();
        String select2 = binding.tvSelect2.getText().toString().trim();

        if ("请选择".equals(select1)) {
            ToastUtils.show("请选择年级");
            return;
        }
        if ("请选择".equals(select2)) {
            ToastUtils.show("请选择科目");
            return;
        }

        String input = binding.etInput.getText().toString().trim();
        if (input.isEmpty()) {
            ToastUtils.show("请输入名字");
            return;
        }

        // The name becomes a direct child of the all-files directory, so an existing entry with
        // that name blocks the save rather than being overwritten.
        File newFile = new File(StorageDirs.getAllFilesDir(), input);
        if (newFile.exists()) {
            ToastUtils.show("名字已存在，请重新输入");
            return;
        }

        // Both initView and the grade picker write this label as grade/semester, so the split
        // yields the grade at index 0 and the semester at index 1.
        String select1Value = select1.split("/")[0];
        String select1Value2 = select1.split("/")[1];
        String select2Value = select2;

        String[] values = {select1Value, select1Value2, select2Value};
        // The choices are stored before the rename, so they are kept as the next defaults even
        // when the rename fails.
        AppConfig2.instance.setGrade(values[0]);
        AppConfig2.instance.setSemester(values[1]);
        AppConfig2.instance.setSubject(values[2]);

        File oldFile = new File(StorageDirs.getAllFilesDir(), AppConfig.sourceFolder);

        // 创建一个标志文件
        File flagFile = new File(StorageDirs.getResultDir(), "testPaper");
        // The marker file is created before the rename and an IOException is ignored, so a failed
        // create does not stop the save; createNewFile leaves an existing marker untouched.
        try {
            flagFile.createNewFile();
        } catch (IOException e) {

        }

        // renameTo signals failure by returning false rather than throwing; on success
        // sourceFolder is switched to the new name so later code finds the moved folder.
        boolean isSuccess = oldFile.renameTo(newFile);
        if (isSuccess) {
            // 保存成功
            AppConfig.sourceFolder = input;
            jumpNext();
        } else {
            ToastUtils.show("保存失败");
        }

    }


    /**
     * grades and weekDays are parallel: entry i of weekDays is the same semesters list for every
     * grade, so options1 indexes grades and options2 indexes that shared list.
     */
    private void clickSelect1() {
        if (getActivity() ==null) return;

        List<String> grades = ChoiceLists.getGradeLevels();
        List<String> semesters = ChoiceLists.getSemesters();

        //全部年级都用 semesters 学期
        List<List<String>> weekDays = new ArrayList<>();

        for (int i = 0; i < grades.size(); i++) {
            weekDays.add(semesters);
        }

        MyEvent.trackEvent("save_user_choose_subject");
        MyEvent.trackEvent("subject_popup_show");

        // The callback writes grade/semester into tvSelect and then empties and hides the overlay;
        // the click listener passed further down clears and hides it the same way without changing
        // the label.
        b_2 pvCustomTime = new a_2(getActivity(), new e_2() {
            @Override
            public void a(int options1, int options2, int options3, View v) {
                MyEvent.trackEvent("subject_user_choose");
                MyEvent.trackEvent("subject_user_confirm");
                //返回的分别是选择的三个选项的index
                String tx = grades.get(options1) + "/" + weekDays.get(options1).get(options2);

                binding.tvSelect.setText(tx);
                binding.selectContain.removeAllViews();
                binding.rlSelectContain.setVisibility(View.GONE);


            }
        })
        .j(20)
        .c("选择年级和学期")

        .a(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.selectContain.removeAllViews();
                binding.rlSelectContain.setVisibility(View.GONE);
            }
        })

        .a();

        pvCustomTime.a(grades, weekDays);
        binding.rlSelectContain.setVisibility(View.VISIBLE);
        binding.selectContain.setVisibility(View.VISIBLE);
        binding.selectContain.removeAllViews();
        View myDialog = pvCustomTime.e();
        // A View can have only one parent and addView throws if the child still has one, so the
        // view is detached from any earlier parent first.
        if (myDialog.getParent() != null) {
            ((ViewGroup)myDialog.getParent()).removeView(myDialog);
        }
        binding.selectContain.addView(myDialog);
    }


    /**
     * A grade must be set first because the callback splits that label on the slash to rebuild the
     * suggested name.
     */
    private void clickSelect2() {
        if (getActivity() ==null) return;

        String select1 = binding.tvSelect.getText().toString().trim();;
        if ("请选择".equals(select1)) {
            ToastUtils.show("请先选择年级");
            return;
        }

        List<String> subjects = ChoiceLists.getSubjects();

        // The callback sets the subject and regenerates the name as
        // grade_semester_subject_datetime, replacing any text the user typed, then moves the
        // cursor to its end and focuses the field.
        b_2 pvCustomTime = new a_2(getActivity(), new e_2() {
            @Override
            public void a(int options1, int options2, int options3, View v) {
                MyEvent.trackEvent("save_user_choose_subject");
                //返回的分别是选择的三个选项的index
                String tx = subjects.get(options1);

                binding.tvSelect2.setText(tx);

                String select1Value = select1.split("/")[0];
                String select1Value2 = select1.split("/")[1];
                String select2Value = tx;
                String tempName = select1Value + "_" + select1Value2 + "_" + select2Value + "_" + DateTimeUtils.getNowDateTime();
                binding.etInput.setText(tempName);
                binding.etInput.setSelection(tempName.length());
                binding.etInput.requestFocus();
                binding.selectContain.removeAllViews();
                binding.rlSelectContain.setVisibility(View.GONE);


            }
        })
        .j(20)

        .c("选择科目")

        .a(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.selectContain.removeAllViews();
                binding.rlSelectContain.setVisibility(View.GONE);
            }
        })

        .a();

        pvCustomTime.a(subjects);
        binding.rlSelectContain.setVisibility(View.VISIBLE);
        binding.selectContain.setVisibility(View.VISIBLE);
        binding.selectContain.removeAllViews();
        View myDialog = pvCustomTime.e();
        if (myDialog.getParent() != null) {
            ((ViewGroup)myDialog.getParent()).removeView(myDialog);
        }
        binding.selectContain.addView(myDialog);
    }

    /**
     * The intent is built with App.context but started through the dialog itself; requireActivity
     * throws if the dialog is no longer attached.
     */
    private void jumpNext() {
        Intent intent = new Intent(App.context, SaveSuccResultActivity.class);
        startActivity(intent);
        dismiss();
        requireActivity().finish();
    }


}
