/*
 * Stand-in for the image carousel library's view (org.imaginativeworld.whynotimagecarousel.ImageCarousel,
 * not served by the registry), with the members the feed's carousel rows and the article header call: a horizontal list that
 * snaps to one slide at a time and shows each slide's image through Glide. While auto play is on and the
 * row is resumed (onResume; f pauses it) it turns to the next slide every autoPlayDelay ms, wrapping round
 * when the carousel is infinite; a CircleIndicator2 follows it, taps go to the carousel listener, and each
 * settled slide is reported to the scroll listener with whether auto play or the user moved it.
 */
package org.imaginativeworld.whynotimagecarousel;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import app.carousel2.CarouselItem;
import app.carousel2.SlideMode;
import com.bumptech.glide.Glide;
import java.util.ArrayList;
import java.util.List;
import me.relex.circleindicator.CircleIndicator2;
import org.imaginativeworld.whynotimagecarousel.listener.CarouselListener;
import org.imaginativeworld.whynotimagecarousel.listener.CarouselOnScrollListener;

/**
 * Shows the items as a horizontal, snapping RecyclerView of center-cropped images loaded through
 * Glide. While auto play is on, the view is resumed and there is more than one item, a tick posted
 * on the main looper every autoPlayDelay ms moves to the next slide. The next settled scroll is
 * reported as AUTO, then the mode resets, so any other settle is reported as MANUAL.
 */
public class ImageCarousel extends FrameLayout implements DefaultLifecycleObserver {
    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final List<CarouselItem> items = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable autoPlayTick = this::turnByAutoPlay;
    private CarouselListener carouselListener;
    private CarouselOnScrollListener onScrollListener;
    private boolean autoPlay;
    private int autoPlayDelay = 3000;
    private boolean showNavigationButtons = true;
    private boolean showCaption = true;
    private boolean infiniteCarousel;
    private int imgUrlRequestWidth;
    private boolean resumed;
    private SlideMode nextSlideMode;

    public ImageCarousel(@NonNull Context context) {
        this(context, null);
    }

    public ImageCarousel(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new SlideAdapter());
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE || onScrollListener == null) return;
                int position = getCurrentVirtualPosition();
                if (position < 0 || position >= items.size()) return;
                onScrollListener.onScrolled(position, nextSlideMode != null ? nextSlideMode : SlideMode.MANUAL);
                nextSlideMode = null;
            }
        });
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setData(@NonNull List<CarouselItem> data) {
        items.clear();
        items.addAll(data);
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter != null) adapter.notifyDataSetChanged();
        scheduleAutoPlay();
    }

    public void setIndicator(@NonNull CircleIndicator2 indicator) {
        indicator.attachToRecyclerView(recyclerView, snapHelper);
    }

    public int getCurrentVirtualPosition() {
        android.view.View snapped = snapHelper.findSnapView(layoutManager);
        return snapped == null ? layoutManager.findFirstVisibleItemPosition() : layoutManager.getPosition(snapped);
    }

    public void setCurrentVirtualPosition(int position) {
        if (items.isEmpty()) return;
        int target = infiniteCarousel ? Math.floorMod(position, items.size()) : Math.max(0, Math.min(position, items.size() - 1));
        recyclerView.smoothScrollToPosition(target);
    }

    /** The slide shown now (the article header's share and tap report it). */
    public int getCurrentPosition() {
        // This is the same as the virtual position here. In the library, the virtual position runs
        // through an enlarged list when the carousel is infinite, and this call gives the item
        // index instead.
        return getCurrentVirtualPosition();
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        resumed = true;
        scheduleAutoPlay();
    }

    /** Pauses auto play (the library's pause, as the rows call it when detached). */
    public void f() {
        resumed = false;
        handler.removeCallbacks(autoPlayTick);
    }

    private void scheduleAutoPlay() {
        handler.removeCallbacks(autoPlayTick);
        if (autoPlay && resumed && items.size() > 1) handler.postDelayed(autoPlayTick, autoPlayDelay);
    }

    private void turnByAutoPlay() {
        int next = getCurrentVirtualPosition() + 1;
        if (next < items.size() || infiniteCarousel) {
            nextSlideMode = SlideMode.AUTO;
            setCurrentVirtualPosition(next);
        }
        scheduleAutoPlay();
    }

    public CarouselListener getCarouselListener() { return carouselListener; }
    public void setCarouselListener(CarouselListener listener) { carouselListener = listener; }
    public CarouselOnScrollListener getOnScrollListener() { return onScrollListener; }
    public void setOnScrollListener(CarouselOnScrollListener listener) { onScrollListener = listener; }
    public boolean getAutoPlay() { return autoPlay; }
    public void setAutoPlay(boolean value) { autoPlay = value; scheduleAutoPlay(); }
    public int getAutoPlayDelay() { return autoPlayDelay; }
    public void setAutoPlayDelay(int value) { autoPlayDelay = value; scheduleAutoPlay(); }
    /**
     * The navigation button and caption flags below are only stored. This stub draws no navigation
     * buttons or captions, while the library shows them when these flags are on.
     */
    public boolean getShowNavigationButtons() { return showNavigationButtons; }
    public void setShowNavigationButtons(boolean value) { showNavigationButtons = value; }
    public boolean getShowCaption() { return showCaption; }
    public void setShowCaption(boolean value) { showCaption = value; }
    public boolean getInfiniteCarousel() { return infiniteCarousel; }
    public void setInfiniteCarousel(boolean value) { infiniteCarousel = value; }
    public int getImgUrlRequestWidth() { return imgUrlRequestWidth; }
    public void setImgUrlRequestWidth(int value) { imgUrlRequestWidth = value; }

    private final class SlideAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each slide is always this stub's own image view. CarouselListener.onCreateViewHolder
            // and onBindViewHolder are never called here, and no long click reaches onLongClick,
            // unlike in the library.
            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(image) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            CarouselItem item = items.get(position);
            ImageView image = (ImageView) holder.itemView;
            if (item.getImageUrl() != null) {
                Glide.with(image).load(item.getImageUrl()).into(image);
            } else if (item.getImageDrawable() != null) {
                image.setImageResource(item.getImageDrawable());
            }
            image.setOnClickListener(v -> {
                if (carouselListener != null) carouselListener.onClick(holder.getBindingAdapterPosition(), item);
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
