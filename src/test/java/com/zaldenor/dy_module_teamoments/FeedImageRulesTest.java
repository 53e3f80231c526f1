/*
 * Checks FeedImageBean's rules without any screen. itemType picks viewer page 3 when a video is
 * attached, 2 for a picture whose whole-number side ratio is long enough and 1 otherwise.
 * convertImg2Webp appends an image-processing query whose size follows the cell and whose fit mode
 * follows the picture type.
 */
package com.zaldenor.dy_module_teamoments;

import static org.junit.Assert.assertEquals;

import com.zaldenor.dy_module_teamoments.bean.FeedImageBean;
import com.zaldenor.dy_module_teamoments.bean.VideoBean;

import org.junit.Test;

import java.util.Collections;

/** How a feed picture picks its viewer page (photo, long photo, video) and its thumbnail address. */
public class FeedImageRulesTest {

    @Test
    public void pageTypeFollowsVideoAndAspectRatio() {
        VideoBean video = new VideoBean("1", "c.jpg", 10, "t", "v1", Collections.emptyList(), 0, null);
        assertEquals(3, new FeedImageBean(1, "a.jpg", 100, 100, video).itemType());
        assertEquals(1, new FeedImageBean(2, "a.jpg", null, null, null).itemType());
        // A missing or zero dimension falls back to the plain photo page 1.
        assertEquals(1, new FeedImageBean(3, "a.jpg", 0, 100, null).itemType());
        // Height / width in whole numbers: 9/2 = 4 is not long enough, 10/2 = 5 is.
        assertEquals(1, new FeedImageBean(4, "a.jpg", 9, 2, null).itemType());
        assertEquals(2, new FeedImageBean(5, "a.jpg", 10, 2, null).itemType());
        assertEquals(2, new FeedImageBean(6, "a.jpg", 2, 8, null).itemType());
    }

    @Test
    public void thumbnailDoublesTheCellSizeAndFillsOnlyLongPictures() {
        FeedImageBean photo = new FeedImageBean(1, "a.jpg", 100, 100, null);
        assertEquals("a.jpg?x-oss-process=image/format,webp/resize,m_lfit,h_540,w_540", photo.convertImg2Webp(0, 0));
        // A cell of 150 by 200 yields w_300 and h_400, so the first argument is the width and both
        // values are doubled; a zero cell gives 540 on each side.
        assertEquals("a.jpg?x-oss-process=image/format,webp/resize,m_lfit,h_400,w_300", photo.convertImg2Webp(150, 200));
        FeedImageBean longPhoto = new FeedImageBean(2, "b.jpg", 10, 2, null);
        // A long picture switches the fit mode from m_lfit to m_fill, and its thumbnail URL equals
        // its zero-cell conversion.
        assertEquals("b.jpg?x-oss-process=image/format,webp/resize,m_fill,h_540,w_540", longPhoto.convertImg2Webp(0, 0));
        assertEquals(longPhoto.convertImg2Webp(0, 0), longPhoto.getThumbnailUrl());
    }
}
