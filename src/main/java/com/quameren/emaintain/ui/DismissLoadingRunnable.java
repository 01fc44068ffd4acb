package com.quameren.emaintain.ui;

class DismissLoadingRunnable implements Runnable {
    final WebViewActivity.WebAppInterface this$1;

    DismissLoadingRunnable(final WebViewActivity.WebAppInterface webappinterface) {
        this$1 = webappinterface;
    }

    @Override
    public void run() {
        WebViewActivity.finishListener.onFinish();
    }
}
