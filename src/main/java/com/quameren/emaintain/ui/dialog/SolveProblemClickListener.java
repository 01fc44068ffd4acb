/*
 * Handles the answer buttons of SolveProblemDialog. When auto-submit is on, each of the first
 * three buttons submits its answer code, "1", "2" or "3". The first button also opens service
 * selection, and every click ends by cancelling the dialog.
 */
package com.quameren.emaintain.ui.dialog;

import android.view.View;

import com.quameren.emaintain.R;
import com.quameren.emaintain.ui.BussinessListActivity;

class SolveProblemClickListener implements View.OnClickListener {
    final SolveProblemDialog owner;

    SolveProblemClickListener(SolveProblemDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.solveproblem_bu1: {
                if (owner.autoSubmit) {
                    owner.submitSolve("1", owner.context);
                }

                //显示选择服务项目对话框
                if (owner.serviceInfos.size() != 0) {
                    // With more than one service the user picks from a choice dialog, with exactly
                    // one the business list opens directly, and with none nothing opens.
                    if (owner.serviceInfos.size() != 1) {//如果服务数量为大于1的时候
                        owner.showServiceChoice(owner.serviceInfos);
                    } else {//如果服务数量为1的时候直接调用商户列表
                        BussinessListActivity.start(owner.context, Integer.valueOf(owner.serviceInfos.get(0)
                                .getFirstServiceId()), owner.serviceInfos.get(0)
                                .getServiceId());
                    }
                }

                break;
            }

            case R.id.solveproblem_bu2: {
                if (owner.autoSubmit) {
                    owner.submitSolve("2", owner.context);
                }

                break;
            }

            case R.id.solveproblem_bu3: {
                if (owner.autoSubmit) {
                    owner.submitSolve("3", owner.context);
                }

                break;
            }
        }

        // This runs after every branch, including a click on the fourth button, which has no case
        // of its own and so only closes the dialog.
        owner.dialog.cancel();
    }
}
