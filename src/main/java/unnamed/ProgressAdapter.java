/*
 * RecyclerView adapter for a progress screen with six fixed rows, where each row's view type
 * equals its position. Row 0 holds three tab selectors, row 1 a month navigator, row 2 totals from
 * ttraindone, row 3 a native ad, row 4 a per-training list and row 5 a charts view. monthOffset is
 * shared state: buildDateFilter turns it into an SQL date condition for the row 2 and row 4
 * queries, and bindTimeHeader shows it as a label. A positive offset, the starting value, means no
 * date limit.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appodeal.ads.nativead.NativeAdViewNewsFeed;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import taltelin.breathing.prana.meditate.R;

public final class ProgressAdapter extends androidx.recyclerview.widget.c {
   public MultiCallbackAdapter pageListener;
   public final ActivityContext context;
   public final SQLiteDatabase database;
   public final int selectedTab;
   public final TypedHolder periodCallback;
   /**
    * Non-negative values get fixed labels and add either no filter (1 or more) or a
    * from-month-start filter (0). Negative values select that many months back.
    */
   public int monthOffset;

   public final void bindTimeHeader(TimeViewHolder holder) {
      // Any offset of 1 or more shares one label, and buildDateFilter adds no filter for these
      // values.
      if (this.monthOffset >= 1) {
         holder.currentView.setText(this.context.getString(R.string.astCurrent1));
      } else if (this.monthOffset == 0) {
         holder.currentView.setText(this.context.getString(R.string.astCurrent0));
      } else {
         Calendar calendar = UiHelper.parseCalendar("");
         // Calendar field 2 is MONTH, so an offset of -2 moves the parsed date two months back
         // before it is formatted as an abbreviated month and a two-digit year.
         calendar.add(2, this.monthOffset);
         holder.currentView.setText((CharSequence)(new SimpleDateFormat("MMM, yy", Locale.getDefault())).format(calendar.getTime()));
      }

   }

   /**
    * Returns a fragment that starts with " AND" and ends with a space, so it can be inserted after
    * "where mode = 0 " and before a following "group by". An empty result leaves those queries
    * unchanged.
    */
   public final String buildDateFilter() {
      if (this.monthOffset == 0) {
         Calendar calendar = UiHelper.parseCalendar("");
         // Field 5 is DAY_OF_MONTH, so this sets the calendar to the 1st, giving a
         // from-start-of-month bound.
         calendar.set(5, 1);
         return StringFormatter.concat(" AND strftime('%Y-%m-%d',mdate) >= '", UiHelper.formatCalendar(calendar, DateFormatType.DB_DATEONLY), "' ");
      } else if (this.monthOffset < 0) {
         Calendar calendar = UiHelper.parseCalendar("");
         calendar.add(2, this.monthOffset);
         calendar.set(5, 1);
         String monthStart = UiHelper.formatCalendar(calendar, DateFormatType.DB_DATEONLY);
         // getActualMaximum gives the real last day of that month. For example, a calendar moved
         // into February gives the 28th or 29th, so the between clause covers the whole month.
         calendar.set(5, calendar.getActualMaximum(5));
         String monthEnd = UiHelper.formatCalendar(calendar, DateFormatType.DB_DATEONLY);
         return StringBuilderUtils.concat(" AND strftime('%Y-%m-%d',mdate) between '", monthStart, "' AND '", monthEnd, "' ");
      } else {
         return "";
      }
   }

   @Override
   public final androidx.recyclerview.widget.g onCreateViewHolder(ViewGroup parent, int viewType) {
      // View types 0 to 4 each inflate their own layout and record its child views. Every other
      // type, which here means only row 5, gets the charts layout in a ClickViewHolder.
      if (viewType != 0) {
         if (viewType != 1) {
            if (viewType != 2) {
               if (viewType != 3) {
                  if (viewType != 4) {
                     return new ClickViewHolder(this, LayoutInflater.from(this.context).inflate(R.layout.progress_progress_charts, parent, false));
                  } else {
                     View view = LayoutInflater.from(this.context).inflate(R.layout.progress_progress_stat, parent, false);
                     StatListViewHolder holder = new StatListViewHolder(view);
                     holder.recyclerView = (RecyclerView)view.findViewById(R.id.ppsRV);
                     return holder;
                  }
               } else {
                  View view = LayoutInflater.from(this.context).inflate(R.layout.ads_native_progress, parent, false);
                  NativeAdViewHolder holder = new NativeAdViewHolder(view);
                  holder.adView = (NativeAdViewNewsFeed)view.findViewById(R.id.anpAds);
                  return holder;
               }
            } else {
               View view = LayoutInflater.from(this.context).inflate(R.layout.progress_progress_top, parent, false);
               TopStatsViewHolder holder = new TopStatsViewHolder(view);
               holder.durationView = (TextView)view.findViewById(R.id.pptValue1);
               holder.sessionCountView = (TextView)view.findViewById(R.id.pptValue2);
               holder.breathRateView = (TextView)view.findViewById(R.id.pptValue3);
               holder.cycleLengthView = (TextView)view.findViewById(R.id.pptValue4);
               return holder;
            }
         } else {
            View view = LayoutInflater.from(this.context).inflate(R.layout.progress_progress_time, parent, false);
            TimeViewHolder holder = new TimeViewHolder(view);
            holder.currentView = (TextView)view.findViewById(R.id.ppTimeCurrent);
            holder.prevButton = (ImageView)view.findViewById(R.id.ppTimePrev);
            holder.nextButton = (ImageView)view.findViewById(R.id.ppTimeNext);
            return holder;
         }
      } else {
         View view = LayoutInflater.from(this.context).inflate(R.layout.progress_selector, parent, false);
         SoundItemViewHolder holder = new SoundItemViewHolder(view);
         holder.titleView = (TextView)view.findViewById(R.id.fpSelector1);
         holder.subtitleView = (TextView)view.findViewById(R.id.fpSelector2);
         holder.detailView = (TextView)view.findViewById(R.id.fpSelector3);
         return holder;
      }
   }

   @Override
   public final void onBindViewHolder(androidx.recyclerview.widget.g viewHolder, int position) {
      // Binding is chosen by position, which matches the view type. Row 5 has no branch, so its
      // holder is not filled here.
      if (position != 0) {
         if (position != 1) {
            if (position != 2) {
               if (position != 3) {
                  if (position == 4) {
                     StatListViewHolder holder = (StatListViewHolder)viewHolder;
                     // The left join keeps every training of mode 0, including ones with no
                     // sessions in the period. Results are ordered by total length, largest first,
                     // then by id. The date fragment sits between the inner where clause and group
                     // by.
                     Cursor cursor = this.database.rawQuery("select t1._id, isEditable, t1.name, t2.length, t2.cycles, t2.cn from ttrain t1 left join (" + StringFormatter.concat("select trainId, count(*) as cn, sum(length) as length, sum(cycles) as cycles from ttraindone where mode = 0 ", this.buildDateFilter(), "group by trainId") + ") t2 on t1._id = t2.trainId where t1.mode = 0 order by t2.length desc, t1._id asc", null);
                     ArrayList stats = new ArrayList();
                     if (cursor.getCount() > 0) {
                        cursor.moveToFirst();

                        while(!cursor.isAfterLast()) {
                           int trainId = cursor.getInt(cursor.getColumnIndex(""));
                           // Built-in trainings are limited to the first 24 ids
                           boolean builtIn = cursor.getInt(cursor.getColumnIndex("isEditable")) == 0 && trainId <= 24;
                           boolean custom = cursor.getInt(cursor.getColumnIndex("isEditable")) == 1;

                           // Rows that are neither custom nor built-in with an id of 24 or less
                           // are skipped.
                           if (builtIn || custom) {
                              String name;
                              if (cursor.getInt(cursor.getColumnIndex("isEditable")) == 1) {
                                 name = cursor.getString(cursor.getColumnIndex("name"));
                              } else {
                                 String[] names = this.context.getResources().getStringArray(R.array.pNames);
                                 // Built-in names come from the pNames array at id minus one. For
                                 // example, id 3 reads names[2]. An id outside the array gives an
                                 // empty name.
                                 if (--trainId >= 0 && trainId < names.length) {
                                    name = names[trainId];
                                 } else {
                                    name = "";
                                 }
                              }

                              int length = cursor.getInt(cursor.getColumnIndex("length"));
                              int count = cursor.getInt(cursor.getColumnIndex(""));
                              int cycles = cursor.getInt(cursor.getColumnIndex("cycles"));
                              stats.add(new TrainingStat(name, length, count, cycles));
                           }

                           cursor.moveToNext();
                        }
                     }

                     cursor.close();
                     // A new child adapter is built from the collected stats on every bind of this
                     // row.
                     holder.recyclerView.setAdapter(new ScheduleListAdapter(this.context, stats));
                  }
               } else if (AdUtils.showNativeAd(this.context, ((NativeAdViewHolder)viewHolder).adView)) {
                  viewHolder.itemView.setVisibility(View.VISIBLE);
                  viewHolder.itemView.setLayoutParams(new ItemLayoutParams(-1, -2));
               } else {
                  viewHolder.itemView.setVisibility(View.GONE);
                  viewHolder.itemView.setLayoutParams(new ItemLayoutParams(0, 0));
               }
            } else {
               TopStatsViewHolder holder = (TopStatsViewHolder)viewHolder;
               // An aggregate query with no group by returns a single row of totals. The date
               // fragment is appended directly after the where clause.
               Cursor cursor = this.database.rawQuery("select count(*) as cn, sum(length) as length, sum(cycles) as cycles  from ttraindone  where mode = 0 ".concat(this.buildDateFilter()), null);
               if (cursor.getCount() > 0) {
                  cursor.moveToFirst();
                  int length = cursor.getInt(cursor.getColumnIndex("length"));
                  int cycles = cursor.getInt(cursor.getColumnIndex("cycles"));
                  holder.durationView.setText((CharSequence)UiHelper.formatDuration(this.context, length));
                  holder.sessionCountView.setText((CharSequence)String.valueOf(cursor.getInt(cursor.getColumnIndex(""))));
                  int cycleLength;
                  // Guards against division by zero. With a length of 300 and 40 cycles, the
                  // integer quotient is 7, so the rate shown is 60 / 7, about 8.57, and the last
                  // field shows 7.
                  if (cycles == 0) {
                     cycleLength = 0;
                  } else {
                     cycleLength = length / cycles;
                  }

                  holder.breathRateView.setText((CharSequence)UiHelper.formatDecimal(cycleLength == 0 ? 0.0F : 60.0F / cycleLength));
                  holder.cycleLengthView.setText((CharSequence)String.valueOf(cycles != 0 ? length / cycles : 0));
               }

               cursor.close();
            }
         } else {
            TimeViewHolder holder = (TimeViewHolder)viewHolder;
            // The next button gets index 0 and the previous button index 1. The listeners receive
            // the adapter and holder, and the label is set from the current monthOffset.
            holder.nextButton.setOnClickListener(new CounterClickListener(this, holder, 0));
            holder.prevButton.setOnClickListener(new CounterClickListener(this, holder, 1));
            this.bindTimeHeader(holder);
         }
      } else {
         SoundItemViewHolder holder = (SoundItemViewHolder)viewHolder;
         TextView titleView = holder.titleView;
         TextView subtitleView = holder.subtitleView;
         TextView detailView = holder.detailView;
         titleView.setOnClickListener(new SelectorClickListener(this, 0));
         subtitleView.setOnClickListener(new SelectorClickListener(this, 1));
         detailView.setOnClickListener(new SelectorClickListener(this, 2));
         // selectedTab is fixed at construction, so exactly one of the three selectors is marked
         // when it is 0, 1 or 2, and none otherwise.
         int tab = this.selectedTab;
         titleView.setSelected(tab == 0);
         subtitleView.setSelected(tab == 1);
         detailView.setSelected(tab == 2);
      }

   }

   @Override
   public final int getItemCount() {
      // The row count is fixed and matches the six view types, since getItemViewType returns the
      // position itself.
      return 6;
   }

   @Override
   public final int getItemViewType(int position) {
      return position;
   }

   public ProgressAdapter(ActivityContext context, SQLiteDatabase database, int selectedTab, TypedHolder periodCallback) {
      super();
      this.context = context;
      this.database = database;
      this.selectedTab = selectedTab;
      this.periodCallback = periodCallback;
      // Starts at 1, which means no date filter and the astCurrent1 label.
      this.monthOffset = 1;
   }
}
