/*
 * Builds the data for one info article page. It picks an ArticleArt by position from a fixed list,
 * decides whether the page is locked behind the pro version, and slices that article's subtitles
 * and texts out of two flat string arrays. The string arrays hold the entries for all articles
 * back to back in ARTICLES order. The slice for one article therefore starts after the
 * pages.length counts of all earlier articles, so reordering ARTICLES or changing any article's
 * pages shifts which strings every later article shows.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import taltelin.breathing.prana.meditate.InfoViewActivity;
import taltelin.breathing.prana.meditate.R;

public final class InfoArticlePage {
    /**
     * Seven articles in display order, each built from a cover image, a silk image and an array of
     * page images. Some page images appear in more than one article.
     */
    public static final List ARTICLES = ListFactory.listOf(new ArticleArt[]{
            new ArticleArt(R.drawable.article_breath_cover,
                    R.drawable.article_breath_silk,
                    new int[]{R.drawable.article_breath_origins,
                            R.drawable.article_breath_meditation,
                            R.drawable.article_breath_pranayama,
                            R.drawable.greet_swallow_break,
                            R.drawable.article_breath_body,
                            R.drawable.article_breath_focus}),

            new ArticleArt(R.drawable.story_everyday_cover,
                    R.drawable.story_everyday_silk,
                    new int[]{R.drawable.greet_swallow_sleep,
                            R.drawable.story_observe,
                            R.drawable.story_diaphragm,
                            R.drawable.story_rate,
                            R.drawable.breath_timing_swallow}),

            new ArticleArt(R.drawable.story_practice_cover,
                    R.drawable.story_practice_silk,
                    new int[]{R.drawable.article_breath_focus,
                            R.drawable.story_levels,
                            R.drawable.story_four_phases,
                            R.drawable.story_inhale,
                            R.drawable.story_full_pause,
                            R.drawable.story_exhale,
                            R.drawable.story_empty_pause}),

            new ArticleArt(R.drawable.story_basics_cover,
                    R.drawable.story_basics_silk,
                    new int[]{R.drawable.story_seat,
                            R.drawable.story_upright,
                            R.drawable.story_audio,
                            R.drawable.greet_swallow_wake,
                            R.drawable.story_journal}),

            new ArticleArt(R.drawable.story_mood_cover,
                    R.drawable.story_mood_silk,
                    new int[]{R.drawable.greet_swallow_question,
                            R.drawable.story_stress,
                            R.drawable.story_soft_breath,
                            R.drawable.story_brain_waves,
                            R.drawable.story_attention}),

            new ArticleArt(R.drawable.story_lungs_cover,
                    R.drawable.story_lungs_silk,
                    new int[]{R.drawable.story_ribs,
                            R.drawable.article_breath_body,
                            R.drawable.story_oxygen,
                            R.drawable.story_sensation,
                            R.drawable.story_walk}),

            new ArticleArt(R.drawable.story_heart_cover,
                    R.drawable.story_heart_silk,
                    new int[]{R.drawable.story_rhythm,
                            R.drawable.story_heart_time,
                            R.drawable.article_breath_pranayama,
                            R.drawable.story_feeling,
                            R.drawable.story_try_rhythm})

    });

    public final InfoViewActivity activity;
    public final int position;
    /**
     * True only for positions 4 and up while the pro flag is off. Positions 0 to 3 are never
     * locked.
     */
    public final boolean isPremiumLocked;
    /**
     * Set once in the constructor: 180000 ms when locked and 7000 ms otherwise.
     */
    public final long delayMillis;
    public final ArticleArt article;
    public final ArrayList texts;
    public final ArrayList subTitles;
    /**
     * Not assigned in the constructor, so every new page starts with false.
     */
    public boolean hasLoaded;

    public InfoArticlePage(InfoViewActivity activityVar, int typePosition) {
        activity = activityVar;
        position = typePosition;
        subTitles = new ArrayList();
        texts = new ArrayList();
        List articleList = ARTICLES;
        // A position outside 0 to 6 throws IndexOutOfBoundsException here, before the lock and the
        // string slices are computed.
        article = (ArticleArt) articleList.get(typePosition);
        // Reads pro_version_enabled from the private mypref preferences each time a page is built.
        // A missing value counts as not pro.
        isPremiumLocked = !activityVar.getSharedPreferences("mypref", 0).getBoolean("pro_version_enabled", false) && typePosition >= 4;
        if (isPremiumLocked) {
            delayMillis = 180000;
        } else {
            delayMillis = 7000;
        }

        // num ends up as this article's start index in the string arrays, the sum of pages.length
        // over every earlier article. For example, if the first four articles have 6, 5, 7 and 5
        // pages, position 4 starts at 23.
        int num = 0;

        // takeFirst is given the position as its count, so only articles before this one are
        // summed. Position 0 sums nothing and starts at 0.
        Iterator iterator = CollectionUtils2.takeFirst(articleList, typePosition).iterator();
        while (iterator.hasNext()) {
            ArticleArt previousArticle = (ArticleArt) iterator.next();
            num += previousArticle.pages.length;
        }

        // This is the exclusive end index: a start of 23 with 5 pages gives the slice 23 to 28.
        int num2 = num + article.pages.length;

        String[] subArr = activity.getResources().getStringArray(R.array.infoFaqSubTitle);
        // getClass is called only to throw NullPointerException early if the resource array is
        // null.
        subArr.getClass();
        List subArrList = Arrays.asList(subArr);
        subArrList.getClass();
        // subList throws if the resource array has fewer than num2 entries, so the array needs one
        // entry for every page of every article.
        subTitles.addAll(subArrList.subList(num, num2));

        String[] textArr = activity.getResources().getStringArray(R.array.infoFaqText);
        textArr.getClass();
        List textArrList = Arrays.asList(textArr);
        textArrList.getClass();
        // Texts use the same start and end as subtitles, so the two lists line up entry for entry.
        texts.addAll(textArrList.subList(num, num2));

    }

}
