/*
 * Holds the art of an article as a cover value, a backdrop value and an array of page values.
 * Equality and hashing treat the pages array by its contents, not by its identity.
 */
package unnamed;

import java.util.Arrays;

public final class ArticleArt {
    public final int cover;
    public final int backdrop;
    /**
     * The constructor stores the caller's array itself, so changing its elements later changes
     * what equals, hashCode and toString report for this instance.
     */
    public final int[] pages;

    public ArticleArt(int cover, int backdrop, int[] pages) {
        this.cover = cover;
        this.backdrop = backdrop;
        this.pages = pages;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result = true;
        if (this != other) {
            if (other instanceof ArticleArt) {
                ArticleArt articleArt = (ArticleArt) other;
                // Arrays.equals compares pages element by element, so two instances with different
                // arrays holding the same ints in the same order are equal. Two null arrays also
                // compare equal.
                if (cover != articleArt.cover || this.backdrop != articleArt.backdrop || !Arrays.equals(pages, articleArt.pages)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(pages) + HashUtils.combine(this.backdrop, Integer.hashCode(cover) * 31, 31);
    }

    @Override
    public final String toString() {
        return StringUtils.concat(StringBuilders.of("ArticleArt(cover=", this.cover, ", backdrop=", this.backdrop, ", pages="), Arrays.toString(pages), ")");
    }
}
