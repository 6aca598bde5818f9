/*
 * Holds paging state for a list screen and relays request results and view calls to a PagedView
 * model, letting ThreadModeAspect choose the thread for each annotated method. pageRequest and
 * listRequest update page, pages and count, then call onPageLoaded or onRequestFail. The bodies of
 * both end in onRequestFinished, which clears loaded. Each annotated method packs its arguments
 * into a closure; when the aspect proceeds, the closure calls the matching static run method that
 * holds the real body. postOnThread reaches onPageChanged, which loads only if needLoad() allows.
 */
package com.android.app.lib.presenter;

import android.view.View;

import com.android.app.config.AspectAnnotation;
import com.android.app.aspect.ThreadModeAspect;
import com.android.app.lib.paging.PagedBean;
import com.android.app.lib.paging.ResponseBean;
import com.android.app.lib.lifecycle.ItemClickListener;
import com.android.app.lib.network.callback.ResponseDispatcher;
import com.android.app.lib.view.PagedView;

import java.lang.annotation.Annotation;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 分页列表数据presenter
 * 主要分页处理、点击消息的分发
 */

public class RecyclePagerPresenter<IModelImp extends PagedView, T> extends ListPresenter<IModelImp> implements ItemClickListener<T>, PagedView<T> {
    /**
     * Annotations are read lazily on the first call of each advised method and cached here. The
     * static parts are filled once by the static initializer.
     */
    private static Annotation requestFinishAnnotation;
    private static JoinPoint.StaticPart postOnThreadPart;
    private static Annotation postOnThreadAnnotation;
    private static JoinPoint.StaticPart onSuccessPart;
    private static Annotation onSuccessAnnotation;
    private static JoinPoint.StaticPart requestStartPart;
    private static Annotation requestStartAnnotation;
    private static JoinPoint.StaticPart requestSuccessPart;
    private static Annotation requestSuccessAnnotation;
    private static JoinPoint.StaticPart requestFailPart;
    private static Annotation requestFailAnnotation;
    private static JoinPoint.StaticPart requestFinishPart;

    /**
     * page is the current page, pages the total page count and count the total item count. Each
     * success handler overwrites all three, and so does listRequest's failure handler.
     */
    protected int page = 1, pages = 1, count = 0;
    protected boolean pagingEnabled = true;

    static {
        // This must run before any advised method, since each one passes one of these static parts
        // to Factory.makeJP.
        prepareJoinPoints();
    }

    // Static join point parts handed to the aspect for each advised method.
    private static void prepareJoinPoints() {
        // The Factory ties every static part to this class. Each makeMethodSig call lists
        // modifiers, name, declaring type, parameter types and names, exceptions and return type.
        Factory factory = new Factory("RecyclePagerPresenter.java", RecyclePagerPresenter.class);
        onSuccessPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onSuccess", "com.android.app.lib.presenter.RecyclePagerPresenter",
                "java.util.List", "list", "", "void"), 50);
        requestStartPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onRequestStart", "com.android.app.lib.presenter.RecyclePagerPresenter", "",
                "", "", "void"), 135);
        requestSuccessPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onRequestSuccess", "com.android.app.lib.presenter.RecyclePagerPresenter",
                "com.android.app.lib.bean.response.ResponseBean:boolean", "bean:refresh", "", "void"), 141);
        requestFailPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onRequestFail", "com.android.app.lib.presenter.RecyclePagerPresenter",
                "com.android.app.lib.bean.response.ResponseBean", "bean", "", "void"), 148);
        requestFinishPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onRequestFinish", "com.android.app.lib.presenter.RecyclePagerPresenter",
                "com.android.app.lib.bean.response.ResponseBean", "bean", "", "void"), 157);
        postOnThreadPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "postOnThread", "com.android.app.lib.presenter.RecyclePagerPresenter", "int",
                "page", "", "void"), 174);
    }

    // Reads the AspectAnnotation of a method declared in this class.
    private static Annotation declaredAnnotation(String name, Class<?>... parameterTypes) {
        try {
            // getAnnotation returns null when the method lacks AspectAnnotation, and callers do
            // not cache null, so such a lookup repeats on every call. A missing method surfaces as
            // IllegalStateException.
            return RecyclePagerPresenter.class.getDeclaredMethod(name, parameterTypes).getAnnotation(AspectAnnotation.class);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    public int getPages() {
        // A stored total of 0 is rewritten to 1, so getPages never returns 0; any other value,
        // negative included, passes through unchanged.
        if (pages == 0) {
            pages = 1;
        }
        return pages;
    }

    public int getCount() {
        return count;
    }

    public int getPage() {
        return page;
    }

    public boolean isPagingEnabled() {
        return pagingEnabled;
    }

    /**
     * @return 是否有下一页
     */
    public boolean hasMorePages() {
        // This compares the raw field, not getPages. Page 2 of 5 gives true, page 5 of 5 gives
        // false, and page 1 with pages 0 gives false.
        return page < pages;
    }

    /**
     * Dispatcher for paged responses: on success it copies the server's paging into the fields,
     * and on failure it keeps the fields and rebuilds the payload from them.
     */
    protected ResponseDispatcher<PagedBean<T>> pageRequest = new ResponseDispatcher<PagedBean<T>>() {
        @Override public void onSuccess(ResponseBean<PagedBean<T>> responseBean) {
            super.onSuccess(responseBean);
            // A missing payload becomes an empty PagedBean so the three field reads below cannot
            // throw; the fields then take that bean's default values.
            if(responseBean.data==null){
                responseBean.data=new PagedBean<>();
            }
            page = responseBean.data.currPage;
            pages = responseBean.data.totalPage;
            count = responseBean.data.total;
            // The fields are set before onPageLoaded runs, so view callbacks that read getPage or
            // getPages see the new values. The inherited loaded flag is passed through as is.
            RecyclePagerPresenter.this.onPageLoaded(responseBean, loaded);
        }

        @Override public void onStart() {
            super.onStart();
            // At request start the view's onLoadMoreError hook runs, posted through the advised
            // method.
            onLoadMoreError();
        }

        @Override public void onFail(ResponseBean<PagedBean<T>> responseBean) {
            // The failed payload is replaced, not merged, with a PagedBean holding the unchanged
            // page, pages and count, so the view sees the paging state from before the request.
            responseBean.data = new PagedBean<>();
            responseBean.data.currPage = page;
            responseBean.data.totalPage = pages;
            responseBean.data.total = count;
            RecyclePagerPresenter.this.onRequestFail(responseBean);
        }

        @Override public void onFinish(ResponseBean<PagedBean<T>> responseBean) {
            super.onFinish(responseBean);
            // Clears loaded after the base class finish handling.
            loaded = false;
        }
    };
    /**
     * Dispatcher for unpaged list responses, which are treated as a single page.
     */
    protected ResponseDispatcher<List<T>> listRequest = new ResponseDispatcher<List<T>>() {
        @Override public void onSuccess(ResponseBean<List<T>> responseBean) {
            super.onSuccess(responseBean);
            page = 1;
            pages = 1;
            // A null list counts as zero items. For example, 12 items give page 1 of 1 with count
            // 12, which the builder packs into the paged shape that onPageLoaded expects.
            count = responseBean.data == null ? 0 : responseBean.data.size();
            RecyclePagerPresenter.this.onPageLoaded(new ResponseBean.ResponseBeanBuilder().setList(responseBean.data).setCurrPage(page).setTotal(count).setTotalPage(pages).build(), loaded);
        }

        @Override public void onStart() {
            super.onStart();
            onLoadMoreError();
        }

        @Override public void onFail(ResponseBean<List<T>> responseBean) {
            // On failure the state resets to one empty page, and whatever data came back is still
            // wrapped and passed to onRequestFail.
            page = 1;
            pages = 1;
            count = 0;
            RecyclePagerPresenter.this.onRequestFail(new ResponseBean.ResponseBeanBuilder().setList(responseBean.data).setCurrPage(page).setTotal(count).setTotalPage(pages).build());
        }

        @Override public void onFinish(ResponseBean<List<T>> responseBean) {
            super.onFinish(responseBean);
            loaded = false;
        }
    };

    /**
     * This does nothing here; a subclass that needs item clicks must override it.
     */
    @Override public void onItemClick(View view, int position, T item) {

    }

    @Override public void onRefresh() {
        // Asks for the page after the current one: page 3 posts position 4, which reaches
        // onPageChanged through the background advice.
        postOnThread(page + 1);
    }

    @Override public void loadIfNeeded() {
        // Posts position 1, the first page, through the same background path as onRefresh.
        postOnThread(1);
    }

    // Body of postOnThread(int), run by the aspect.
    static final void runPageChanged(RecyclePagerPresenter presenter, int position, JoinPoint joinPoint) {
        // Called from PostOnThreadClosure.run once ThreadModeAspect lets the join point proceed;
        // the join point argument is not used here.
        presenter.onPageChanged(position);
    }

    /**
     * 切换页面通知
     */
    @AspectAnnotation(background = true)
    private void postOnThread(int position) {
        // Every advised method below follows the same pattern. It makes a JoinPoint with the boxed
        // arguments, packs presenter, arguments and join point into a closure, fetches the cached
        // annotation, and hands both to aroundThreadMode, which decides how the body runs.
        JoinPoint joinPoint = Factory.makeJP(postOnThreadPart, this, this, Conversions.intObject(position));
        ThreadModeAspect aspect = ThreadModeAspect.aspectOf();
        // The array order must match the indexes PostOnThreadClosure.run reads: presenter, then
        // boxed position, then join point.
        Object[] args = {this, Conversions.intObject(position), joinPoint};
        // linkClosureAndJoinPoint binds the closure to a ProceedingJoinPoint, so proceed() inside
        // the aspect calls the closure's run.
        ProceedingJoinPoint proceedingJoinPoint = new PostOnThreadClosure(args).linkClosureAndJoinPoint(69648);
        Annotation annotation = postOnThreadAnnotation;
        if (annotation == null) {
            // The method is resolved by name and exact parameter types, so renaming it or changing
            // int to Integer makes this throw IllegalStateException.
            annotation = declaredAnnotation("postOnThread", int.class);
            postOnThreadAnnotation = annotation;
        }
        // The aspect receives the annotation with background = true and decides from it how to run
        // the closure.
        aspect.aroundThreadMode(proceedingJoinPoint, (AspectAnnotation) annotation);
    }

    /**
     * The position is ignored; whether anything loads depends only on needLoad().
     */
    protected void onPageChanged(int position) {
        loadPageIfNeeded();
    }

    protected void loadPageIfNeeded() {
        // needLoad() and load() are inherited. The check keeps a load from starting when the
        // superclass reports that none is needed.
        if (needLoad()) {
            load();
        }
    }

    /**
     * These PagedView methods forward straight to the model, cast to PagedView, with no thread
     * switching.
     */
    @Override public void startRefresh() {
        ((PagedView) model).startRefresh();
    }


    @Override public void setTabCount(int count) {
        ((PagedView) model).setTabCount(count);
    }

    @Override public void setPageSize(int pageSize) {
        ((PagedView) model).setPageSize(pageSize);
    }

    @Override public void setCurrentPage(int currentPage) {
        ((PagedView) model).setCurrentPage(currentPage);
    }

    @Override public List<T> getItems() {
        return ((PagedView) model).getItems();
    }

    @Override public void stopRefresh() {
        ((PagedView) model).stopRefresh();
    }

    @Override public void setSelectedTab(int position) {
        ((PagedView) model).setSelectedTab(position);
    }

    // Body of onSuccess(List), run by the aspect.
    static final void runOnSuccess(RecyclePagerPresenter presenter, List list, JoinPoint joinPoint) {
        // Only the list is set on the builder, so page, pages and count come from whatever the
        // builder leaves in its unset fields. The result then goes through pageRequest.onSuccess
        // like a server response.
        presenter.pageRequest.onSuccess(new ResponseBean.ResponseBeanBuilder().setList(list).build());
    }

    /**
     * Hands the aspect mainThread = true and delay = 1000L. The list reaches pageRequest only when
     * the aspect lets the closure proceed.
     */
    @AspectAnnotation(mainThread = true, delay = 1000L)
    public void onSuccess(List<T> binList) {
        JoinPoint joinPoint = Factory.makeJP(onSuccessPart, this, this, binList);
        ThreadModeAspect aspect = ThreadModeAspect.aspectOf();
        Object[] args = {this, binList, joinPoint};
        ProceedingJoinPoint proceedingJoinPoint = new SuccessClosure(args).linkClosureAndJoinPoint(69648);
        Annotation annotation = onSuccessAnnotation;
        if (annotation == null) {
            annotation = declaredAnnotation("onSuccess", List.class);
            onSuccessAnnotation = annotation;
        }
        aspect.aroundThreadMode(proceedingJoinPoint, (AspectAnnotation) annotation);
    }

    // Body of onLoadMoreError(), run by the aspect.
    static final void runRequestStart(RecyclePagerPresenter presenter, JoinPoint joinPoint) {
        ((PagedView) presenter.model).onLoadMoreError();
    }

    @AspectAnnotation(mainThread = true)
    @Override public void onLoadMoreError() {
        // Same pattern as postOnThread, but with no arguments, so the closure state holds only the
        // presenter and the join point.
        JoinPoint joinPoint = Factory.makeJP(requestStartPart, this, this);
        ThreadModeAspect aspect = ThreadModeAspect.aspectOf();
        Object[] args = {this, joinPoint};
        ProceedingJoinPoint proceedingJoinPoint = new RequestStartClosure(args).linkClosureAndJoinPoint(69648);
        Annotation annotation = requestStartAnnotation;
        if (annotation == null) {
            annotation = declaredAnnotation("onLoadMoreError");
            requestStartAnnotation = annotation;
        }
        aspect.aroundThreadMode(proceedingJoinPoint, (AspectAnnotation) annotation);
    }

    // Body of onPageLoaded(ResponseBean, boolean), run by the aspect.
    static final void runRequestSuccess(RecyclePagerPresenter presenter, ResponseBean responseBean, boolean loaded, JoinPoint joinPoint) {
        ((PagedView) presenter.model).onPageLoaded(responseBean, loaded);
        // Finishing goes through the advised onRequestFinished, so it is routed through the aspect
        // again and ends by clearing loaded.
        presenter.onRequestFinished(responseBean);
    }

    @AspectAnnotation(mainThread = true)
    @Override public void onPageLoaded(ResponseBean<PagedBean<T>> responseBean, boolean loaded) {
        // The boolean is boxed with Conversions.booleanObject for both the join point and the
        // closure state, and RequestSuccessClosure unboxes it.
        JoinPoint joinPoint = Factory.makeJP(requestSuccessPart, this, this, responseBean, Conversions.booleanObject(loaded));
        ThreadModeAspect aspect = ThreadModeAspect.aspectOf();
        Object[] args = {this, responseBean, Conversions.booleanObject(loaded), joinPoint};
        ProceedingJoinPoint proceedingJoinPoint = new RequestSuccessClosure(args).linkClosureAndJoinPoint(69648);
        Annotation annotation = requestSuccessAnnotation;
        if (annotation == null) {
            annotation = declaredAnnotation("onPageLoaded", ResponseBean.class, boolean.class);
            requestSuccessAnnotation = annotation;
        }
        aspect.aroundThreadMode(proceedingJoinPoint, (AspectAnnotation) annotation);
    }

    // Body of onRequestFail(ResponseBean), run by the aspect.
    static final void runRequestFail(RecyclePagerPresenter presenter, ResponseBean responseBean, JoinPoint joinPoint) {
        // The payload is replaced again here, keeping only currPage from the presenter. The view's
        // onRequestFail sees that bean, and the finish notification follows.
        responseBean.data = new PagedBean<>();
        ((PagedBean) responseBean.data).currPage = presenter.page;
        ((PagedView) presenter.model).onRequestFail(responseBean);
        presenter.onRequestFinished(responseBean);
    }

    @AspectAnnotation(mainThread = true)
    @Override public void onRequestFail(ResponseBean<PagedBean<T>> responseBean) {
        JoinPoint joinPoint = Factory.makeJP(requestFailPart, this, this, responseBean);
        ThreadModeAspect aspect = ThreadModeAspect.aspectOf();
        Object[] args = {this, responseBean, joinPoint};
        ProceedingJoinPoint proceedingJoinPoint = new RequestFailClosure(args).linkClosureAndJoinPoint(69648);
        Annotation annotation = requestFailAnnotation;
        if (annotation == null) {
            annotation = declaredAnnotation("onRequestFail", ResponseBean.class);
            requestFailAnnotation = annotation;
        }
        aspect.aroundThreadMode(proceedingJoinPoint, (AspectAnnotation) annotation);
    }

    // Body of onRequestFinished(ResponseBean), run by the aspect.
    static final void runRequestFinish(RecyclePagerPresenter presenter, ResponseBean responseBean, JoinPoint joinPoint) {
        ((PagedView) presenter.model).onRequestFinished(responseBean);
        // The flag is cleared after the view is told, so it stays set while the view handles the
        // finish callback.
        presenter.loaded = false;
    }

    @AspectAnnotation(mainThread = true)
    @Override public void onRequestFinished(ResponseBean<PagedBean<T>> responseBean) {
        // Both runRequestSuccess and runRequestFail end here, so each completed load or failure
        // leads to one finish callback.
        JoinPoint joinPoint = Factory.makeJP(requestFinishPart, this, this, responseBean);
        ThreadModeAspect aspect = ThreadModeAspect.aspectOf();
        Object[] args = {this, responseBean, joinPoint};
        ProceedingJoinPoint proceedingJoinPoint = new RequestFinishClosure(args).linkClosureAndJoinPoint(69648);
        Annotation annotation = requestFinishAnnotation;
        if (annotation == null) {
            annotation = declaredAnnotation("onRequestFinished", ResponseBean.class);
            requestFinishAnnotation = annotation;
        }
        aspect.aroundThreadMode(proceedingJoinPoint, (AspectAnnotation) annotation);
    }
}
