/*
 * Dialog body with four buttons that answer a service prompt. All four share one
 * SolveProblemClickListener, which reads the package-visible context, serviceInfos and autoSubmit
 * fields. submitSolve sends the chosen answer with the customer id, car id and service key, and a
 * broadcast goes out on success. showServiceChoice opens a nested dialog that lists the services.
 */
package com.quameren.emaintain.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.CarServiceinfo;
import com.quameren.emaintain.net.api.ApiClient;

import java.util.List;

/**
 * 车主服务Dialog
 */
public class SolveProblemDialog extends DialogHolderView {

    /**
     * Broadcast action that DataChangedHandler sends once a submission succeeds, paired with
     * EXTRA_CHANGED set to true.
     */
    public static final String ACTION_DATA_CHANGED = "com.quameren.emaintain.ui.dialog.DCV_SolveProblem.datachang";

    public static final String EXTRA_BACK_SHOW = "isbackshow";

    public static final String EXTRA_CHANGED = "ischang";

    private Button solveButton1;

    private Button solveButton2;

    private Button solveButton3;

    private Button solveButton4;

    private View.OnClickListener clickListener = new SolveProblemClickListener(
            this);

    private CommonDialog choiceDialog;

    private String carId;

    private String serviceKey;

    private boolean fullType;

    Context context;

    List<CarServiceinfo> serviceInfos;

    /**
     * When false, the buttons send nothing; they only close the dialog or open service selection.
     */
    boolean autoSubmit;

    /**
     * isauto and fullType are Boolean objects unboxed into primitive fields, so passing null
     * throws a NullPointerException.
     */
    public SolveProblemDialog(Context context,
                              List<CarServiceinfo> serviceInfos, String carId, String serviceKey,
                              Boolean isauto, Boolean fullType) {
        super(context);
        this.context = context;
        this.serviceInfos = serviceInfos;
        this.carId = carId;
        this.serviceKey = serviceKey;
        this.autoSubmit = isauto;
        this.fullType = fullType;
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.dialoglay_comment_solveproblem, this);
        solveButton1 = (Button) findViewById(R.id.solveproblem_bu1);
        solveButton2 = (Button) findViewById(R.id.solveproblem_bu2);
        solveButton3 = (Button) findViewById(R.id.solveproblem_bu3);
        solveButton4 = (Button) findViewById(R.id.solveproblem_bu4);
        solveButton1.setOnClickListener(clickListener);
        solveButton2.setOnClickListener(clickListener);
        solveButton3.setOnClickListener(clickListener);
        solveButton4.setOnClickListener(clickListener);
    }

    /**
     * 提交服务解决方案
     */
    final void submitSolve(String type, Context context) {
        String handlerType;
        // fullType selects handler type "5", and otherwise "2" is sent.
        if (fullType) {
            handlerType = "5";
        } else {
            handlerType = "2";
        }
        ApiClient.SINGLETON.submitSolveProblem(UserSessionManager
                        .getCustomerId(), carId, serviceKey, type, handlerType,
                new DataChangedHandler(this, context));
    }


    /**
     * 显示服务项目选择对话框
     */
    void showServiceChoice(List<CarServiceinfo> serviceInfos) {
        // A new choice dialog is built on each call, and choiceDialog keeps only the latest one.
        CarTestServiceDialog dialog = new CarTestServiceDialog(context,
                serviceInfos);
        choiceDialog = DialogUtils.createDialog(context, dialog);
        choiceDialog.setTitleVisible(false).show();
    }
}
