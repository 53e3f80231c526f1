package com.torvomex.base;

/**
 * Holds the model and the view of one screen; onDestroy releases the model and drops both.
 */
public class BasePresenter<M extends IModel, V extends IView> implements IPresenter {

    protected M mModel;

    protected V mRootView;

    public BasePresenter(M model, V rootView) {
        this.mModel = model;
        this.mRootView = rootView;
        onStart();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onDestroy() {
        if (mModel != null) {
            mModel.onDestroy();
        }
        this.mModel = null;
        this.mRootView = null;
    }
}
