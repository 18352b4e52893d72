package com.lanmemex.com.fragments

import android.view.View

import com.lanmemex.com.modelLayer.AllocationEntity

/** Hides the view at once (GONE). */
fun View.gone() {
    animate().cancel()
    alpha = 1f
    visibility = View.GONE
}

/** Shows the view, fading it in from transparent over 200 ms. */
fun View.fadIn() {
    animate().cancel()
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(200).start()
}

/** Fades the view out over 200 ms, then makes it GONE. */
fun View.fadOut() {
    animate().cancel()
    animate().alpha(0f).setDuration(200).withEndAction {
        visibility = View.GONE
        alpha = 1f
    }.start()
}

/** Allocations made for the arrival leg ("splitted_for" arrival); empty for a null list. */
fun List<AllocationEntity>?.arrivalFilter(): List<AllocationEntity> = forLeg("arrival")

/** Allocations made for the departure leg ("splitted_for" departure); empty for a null list. */
fun List<AllocationEntity>?.departureFilter(): List<AllocationEntity> = forLeg("departure")

/** Allocations made for the whole turnaround ("splitted_for" turnaround); empty for a null list. */
fun List<AllocationEntity>?.turnaroundFilter(): List<AllocationEntity> = forLeg("turnaround")

private fun List<AllocationEntity>?.forLeg(leg: String): List<AllocationEntity> =
    this?.filter { it.splitted_for.equals(leg, ignoreCase = true) } ?: emptyList()
