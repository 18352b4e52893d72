/*
 * Shows PtsActivityNew rows in a RecyclerView, grouped under String heading rows. submitList
 * rebuilds the flat activities list: it sorts each activity into a bucket in groupHash, either
 * under "Arrival"/"Departure" or under a matching category key, then writes back each non-empty
 * bucket preceded by its key as a heading. getItemViewType returns 1 for activity rows and 2 for
 * anything else, and the create and bind methods use that type to pick the holder and how it is
 * filled. Taps on activity rows are handled in PtsAirlineAdapter$PtsActivityVH, which reads
 * activities, tempData, context and both listeners from this adapter.
 */
package com.lanmemex.com.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmemex.com.R;
import com.lanmemex.com.activities.TurnaroundActivity;
import com.lanmemex.com.customObjects.PtsActivityNew;
import com.lanmemex.com.customObjects.PtsGroup;
import com.lanmemex.com.modelLayer.TemporaryData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class PtsAirlineAdapter extends RecyclerView.Adapter {

    /**
     * Both callbacks are typed as TurnaroundActivity. The row holder calls onListItemClickListener
     * on the first and onListItemClickListenerWithObject on the second.
     */
    public final TurnaroundActivity listener;
    public final TurnaroundActivity objectListener;
    /**
     * Set on every onCreateViewHolder call, from the singleton and from the parent's context; the
     * row holder uses them when it handles a media tap.
     */
    public TemporaryData tempData;
    public Context context;

    /**
     * Maps a group key ("Arrival", "Departure" or a category string) to the activities in that
     * group. Every submitList clears and refills it.
     */
    public final HashMap groupHash;

    /**
     * Flat display list in which String entries are headings and PtsActivityNew entries are rows;
     * getItemViewType and onBindViewHolder rely on this mix.
     */
    public ArrayList activities;
    public boolean isAds = false;
    public boolean isSplit;
    public List category = new ArrayList();

    public PtsAirlineAdapter(ArrayList activities, TurnaroundActivity listener, TurnaroundActivity objectListener) {
        this.activities = activities;
        // The list is copied, so the clear and addAll calls in submitList change only the
        // adapter's own list and never the caller's.
        this.activities = new ArrayList(activities);
        this.listener = listener;
        this.objectListener = objectListener;
        groupHash = new HashMap();
    }

    /**
     * Appends the activity to the bucket for group, creating a one-element list on first use.
     * Duplicates are not checked, so an activity added twice appears twice.
     */
    public final void associateGroup(PtsActivityNew other, String group) {

        if (groupHash.get(group) != null) {
            ((List) groupHash.get(group)).add(other);
        } else {
            List act = new ArrayList();
            act.add(other);
            groupHash.put(group, act);
        }

    }

    /**
     * Replaces the content and rebuilds the headings. With isSplit and isAds false, input
     * [A1(arrival), D1(departure), A2(arrival)] becomes ["Arrival", A1, A2, "Departure", D1]; with
     * isAds true the two heading strings are left out. With isSplit true and category ["X","Y"],
     * each activity goes under the category equal to its categoryKey, and the output follows the
     * category order, always with headings.
     */
    public void submitList(@NonNull List dataSet, boolean isAds, List category, boolean isSplit) {


        List emptyList = new ArrayList();
        this.isAds = isAds;
        this.isSplit = isSplit;

        this.category = category;

        // Both are cleared before refilling, so nothing from a previous submit survives; dataSet's
        // elements are copied in and the caller's list is left unchanged.
        activities.clear();
        groupHash.clear();

        activities.addAll(dataSet);

        // Group activities either by arrival/departure or by the given categories
        for (int i = 0; i < activities.size(); i++) {
            Object abstractObject = activities.get(i);

            if (abstractObject instanceof PtsGroup) {
                emptyList.add(i);
            }

            if (abstractObject instanceof PtsActivityNew) {
                // In arrival/departure mode an activity with both flags set goes to Arrival only,
                // and one with neither flag is dropped from the result.
                if (!isSplit) {
                    if (((PtsActivityNew) abstractObject).isArrival) {
                        associateGroup(((PtsActivityNew) abstractObject), "Arrival");
                    } else if (((PtsActivityNew) abstractObject).isDeparture) {
                        associateGroup(((PtsActivityNew) abstractObject), "Departure");
                    }
                } else {
                    // In split mode an activity whose categoryKey equals none of the categories is
                    // dropped. categoryKey must be non-null, or equals throws
                    // NullPointerException.
                    if (category.size() != 0) {
                        for (int j = 0; j < category.size(); j++) {
                            if (((PtsActivityNew) abstractObject).categoryKey.equals(category.get(j))) {
                                associateGroup(((PtsActivityNew) abstractObject), (String) category.get(j));
                            }
                        }
                    }
                }
            }
        }

        activities.removeAll(emptyList);

        // Arrival always comes before Departure, whatever the input order, and each group keeps
        // its input order; an absent or empty group adds no heading.
        if (!isSplit) {
            activities.clear();
            if (groupHash.get("Arrival") != null) {
                Objects.requireNonNull((List<Object>) groupHash.get("Arrival"));
                if (((List<Object>) groupHash.get("Arrival")).size() > 0) {
                    // isAds suppresses only the heading strings, so the list then holds only
                    // activity rows.
                    if (!this.isAds) {
                        activities.add("Arrival");
                    }
                    Objects.requireNonNull((Collection<?>) groupHash.get("Arrival"));
                    activities.addAll(((List<PtsActivityNew>) groupHash.get("Arrival")));
                }

            }

            if (groupHash.get("Departure") != null) {
                Objects.requireNonNull((List<Object>) groupHash.get("Departure"));
                if (((List<Object>) groupHash.get("Departure")).size() > 0) {
                    if (!this.isAds) {
                        activities.add("Departure");
                    }
                    Objects.requireNonNull((Collection<?>) groupHash.get("Departure"));
                    activities.addAll(((List<PtsActivityNew>) groupHash.get("Departure")));
                }

            }
        } else {
            activities.clear();
            if (category.size() != 0) {
                for (int j = 0; j < category.size(); j++) {
                    String key = (String) category.get(j);
                    if (groupHash.get(key) != null) {
                        Objects.requireNonNull((List<Object>) groupHash.get(key));
                        if (((List<Object>) groupHash.get(key)).size() > 0) {

                            // Split mode adds the heading whatever isAds is.
                            activities.add(key);
                            Objects.requireNonNull((Collection<?>) groupHash.get(key));
                            activities.addAll(((List<PtsActivityNew>) groupHash.get(key)));
                        }
                    }
                }
            }
        }
        // A full refresh, because items can move between groups and headings can appear or vanish.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder = null;
        // tempData and context are refreshed here, so they are set only once at least one holder
        // has been created.
        tempData = TemporaryData.getInstance();
        context = parent.getContext();

        // Type 1 gets the activity layout with the clickable holder. Every other type gets the
        // heading layout, and text_heading is assigned here because the heading holder's
        // constructor leaves it unset.
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.pts_activities, parent, false);
            holder = new PtsAirlineAdapter$PtsActivityVH(this, view);
        } else {
            View view = inflater.inflate(R.layout.pts_arrival_departure_group, parent, false);
            PtsAirlineAdapter$PtsArrivalDepartureVH headingHolder = new PtsAirlineAdapter$PtsArrivalDepartureVH(view);
            holder = headingHolder;
            headingHolder.text_heading = view.findViewById(R.id.text_heading);
            ConstraintLayout layout = view.findViewById(R.id.layout);
        }

        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Anything that is not a PtsActivityNew maps to type 2, and onBindViewHolder casts those
        // entries to String.
        if (activities.get(position) instanceof PtsActivityNew) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        switch (holder.getItemViewType()) {
            case 1: {
                final PtsActivityNew postClass = (PtsActivityNew) activities.get(position);

                ((PtsAirlineAdapter$PtsActivityVH) holder).text_ptsCode.setText(postClass.ptsActivityName);
                ((PtsAirlineAdapter$PtsActivityVH) holder).ads_icon.setVisibility(View.GONE);

                // isAdditional is a nullable Boolean. The icon is hidden first so a recycled
                // holder does not keep it visible from an earlier row.
                if (postClass.isAdditional != null && postClass.isAdditional) {
                    ((PtsAirlineAdapter$PtsActivityVH) holder).ads_icon.setVisibility(View.VISIBLE);
                }

                ((PtsAirlineAdapter$PtsActivityVH) holder).text_start.setText(postClass.actualStartFormat);
                ((PtsAirlineAdapter$PtsActivityVH) holder).text_start.setTextColor(postClass.startTimeColor);
                ((PtsAirlineAdapter$PtsActivityVH) holder).text_remarks.setText(postClass.finalRemark);
                ((PtsAirlineAdapter$PtsActivityVH) holder).text_remarks.setTextColor(postClass.finalRemarkColor);

                ((PtsAirlineAdapter$PtsActivityVH) holder).text_duration.setText(postClass.actualDurationFormat);
                ((PtsAirlineAdapter$PtsActivityVH) holder).text_end.setText(postClass.actualEndFormat);
                // The separator between start and end shows only when both formatted times are
                // non-empty; both fields must be non-null here.
                if (postClass.actualEndFormat.isEmpty() || postClass.actualStartFormat.isEmpty()) {
                    ((PtsAirlineAdapter$PtsActivityVH) holder).text_seperator.setVisibility(View.GONE);
                } else {
                    ((PtsAirlineAdapter$PtsActivityVH) holder).text_seperator.setVisibility(View.VISIBLE);
                }
                ((PtsAirlineAdapter$PtsActivityVH) holder).text_end.setTextColor(postClass.endTimeColor);


                if (postClass.isImageAvail) {
                    ((PtsAirlineAdapter$PtsActivityVH) holder).playerImage.setImageResource(R.drawable.turnaround_icon);
                } else {
                    ((PtsAirlineAdapter$PtsActivityVH) holder).playerImage.setImageResource(R.drawable.chip);
                }
                ((PtsAirlineAdapter$PtsActivityVH) holder).text_schDuration.setText(postClass.scheduleDurationFormat);
                // A schedule end of "-" shows only the start; otherwise, e.g. start 10:00 and end
                // 10:20 show "10:00-10:20".
                if (!"-".equals(postClass.scheduleEndFormat)) {
                    ((PtsAirlineAdapter$PtsActivityVH) holder).text_schTime.setText(postClass.scheduleStartFormat + "-" + postClass.scheduleEndFormat);
                } else {
                    ((PtsAirlineAdapter$PtsActivityVH) holder).text_schTime.setText(postClass.scheduleStartFormat);
                }
                // The equipment label depends on actualEalType. IOT appends the position in
                // brackets only when it contains "front" or "rear" in any case, e.g.
                // "Belt(FRONT)". AI shows the position or "-", AODB shows the name, MOBILE appends
                // the position when present, and any other type shows "-".
                if (postClass.actualEalType != null) {
                    if (postClass.actualEalType.equals("IOT") && postClass.equipPosition != null) {
                        String lowerPosition = postClass.equipPosition.toLowerCase();
                        if (lowerPosition.contains("front") || lowerPosition.contains("rear")) {
                            ((PtsAirlineAdapter$PtsActivityVH) holder).text_equipName.setText(postClass.equipName + "(" + postClass.equipPosition + ")");
                        } else {
                            ((PtsAirlineAdapter$PtsActivityVH) holder).text_equipName.setText(postClass.equipName);
                        }

                    } else if (postClass.actualEalType.equals("IOT") && postClass.equipPosition == null) {

                        ((PtsAirlineAdapter$PtsActivityVH) holder).text_equipName.setText(postClass.equipName);
                    } else if (postClass.actualEalType.equals("AI")) {
                        ((PtsAirlineAdapter$PtsActivityVH) holder).text_equipName.setText(postClass.equipPosition == null ? "-" : postClass.equipPosition);
                    } else if (postClass.actualEalType.equals("AODB")) {
                        ((PtsAirlineAdapter$PtsActivityVH) holder).text_equipName.setText(postClass.equipName);
                    } else if (postClass.actualEalType.equals("MOBILE")) {
                        if (postClass.equipPosition != null) {
                            ((PtsAirlineAdapter$PtsActivityVH) holder).text_equipName.setText(postClass.equipName + "(" + postClass.equipPosition + ")");
                        } else {
                            ((PtsAirlineAdapter$PtsActivityVH) holder).text_equipName.setText(postClass.equipName);
                        }

                    } else {
                        ((PtsAirlineAdapter$PtsActivityVH) holder).text_equipName.setText("-");
                    }

                } else {
                    // With no type, a non-null frefidSpecific gives name(position), or
                    // name(frefidSpecific) when the position is null; otherwise the label is just
                    // the name.
                    if (postClass.frefidSpecific != null) {
                        if (postClass.equipPosition != null) {
                            ((PtsAirlineAdapter$PtsActivityVH) holder).text_equipName.setText(postClass.equipName + "(" + postClass.equipPosition + ")");
                        } else {
                            ((PtsAirlineAdapter$PtsActivityVH) holder).text_equipName.setText(postClass.equipName + "(" + postClass.frefidSpecific + ")");
                        }

                    } else {
                        ((PtsAirlineAdapter$PtsActivityVH) holder).text_equipName.setText(postClass.equipName);
                    }
                }
                ((PtsAirlineAdapter$PtsActivityVH) holder).layout.setBackgroundColor(postClass.activityBackgroundColor);
            }
            break;
            case 2: {
                // Type 2 entries are heading strings and are shown as they are, e.g. "Arrival" or
                // a category key.
                String category = (String) activities.get(position);

                ((PtsAirlineAdapter$PtsArrivalDepartureVH) holder).text_heading.setText(category);
                ((PtsAirlineAdapter$PtsArrivalDepartureVH) holder).text_heading.getText().toString().equals("Arrival");
            }
            break;
        }
    }

    @Override
    public int getItemCount() {
        return this.activities.size();
    }

}
