/*
 * Backs a multiple-choice list where each row is a checkbox and the last row also has a text
 * field. Checked choices are held in two static lists shared by every instance and read through
 * the static getters. Building an adapter resets them.
 */
package com.albevia.learningteaching.teacher.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.albevia.learningteaching.teacher.R;
import com.albevia.learningteaching.teacher.Vo.NianjiVo;
import com.albevia.learningteaching.teacher.Vo.QuestionidVo;
import com.albevia.learningteaching.teacher.util.BaseRefrenceAdapter;

import java.util.ArrayList;
import java.util.List;

/*
 * 客户问卷选项：每项一个复选框，最后一项（其他）带输入框
 * 选中项按序号从小到大保存，提交时“其他”总在最后
 */
public class QuestionnaireAdapter extends BaseRefrenceAdapter<NianjiVo> {
    /**
     * Kept sorted ascending by flag. Because it is static, building a new adapter drops the picks
     * of any earlier one.
     */
    private static ArrayList<Integer> arrayList = new ArrayList<>();//选中项序号
    private static List<QuestionidVo> list = new ArrayList<>();//选中项id，与 arrayList 一一对应
    /**
     * Stays null until the last row's view is first inflated.
     */
    private static EditText edtext_one;//其他 输入框

    public QuestionnaireAdapter(List<NianjiVo> datas) {
        super(datas);
        arrayList.clear();
        list.clear();
        edtext_one = null;
    }

    public static ArrayList<Integer> getArrayList() {
        return arrayList;
    }

    public static List<QuestionidVo> getList() {
        return list;
    }

    public static EditText getEdtext_one() {
        return edtext_one;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // The last row gets its own view type, so the view that carries the visible text field is
        // reused only for that row.
        return position == mDatas.size() - 1 ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.questionnaire_item, parent, false);
            if (getItemViewType(position) == 1) {
                edtext_one = convertView.findViewById(R.id.editext_one);
                edtext_one.setVisibility(View.VISIBLE);
            }
        }
        final int flag = mDatas.get(position).getFlag();
        CheckBox checkBox = convertView.findViewById(R.id.check_options);
        // The old listener is removed before setChecked; otherwise, restoring the state on a
        // recycled view would fire the previous row's listener and add or drop its flag.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setText(mDatas.get(position).getContent());
        checkBox.setChecked(arrayList.contains(flag));
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int i = arrayList.indexOf(flag);
                if (isChecked && i < 0) {
                    // The insertion index is the first entry not below flag. With [2, 5], checking
                    // 3 stops at index 1 and gives [2, 3, 5], and the new id goes in at the same
                    // index.
                    i = 0;
                    while (i < arrayList.size() && arrayList.get(i) < flag) i++;
                    QuestionidVo vo = new QuestionidVo();
                    vo.setId(String.valueOf(flag));
                    arrayList.add(i, flag);
                    list.add(i, vo);
                } else if (!isChecked && i >= 0) {
                    arrayList.remove(i);
                    list.remove(i);
                }
            }
        });
        return convertView;
    }
}
