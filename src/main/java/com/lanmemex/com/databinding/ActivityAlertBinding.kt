package com.lanmemex.com.databinding

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import androidx.work.impl.WorkerWrapper.Builder

import com.google.android.gms.measurement.internal.zzfq
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.google.common.base.`Splitter$1`

import io.socket.engineio.parser.`Parser$2`

import kotlin.reflect.jvm.internal.impl.builtins.ReflectionTypes
import kotlin.reflect.jvm.internal.impl.descriptors.`SourceFile$1`
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.RuntimeErrorReporter
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupTracker.DO_NOTHING
import kotlin.reflect.jvm.internal.impl.load.java.AnnotationTypeQualifierResolver
import kotlin.reflect.jvm.internal.impl.load.java.JavaClassesTracker.Default
import kotlin.reflect.jvm.internal.impl.load.java.JavaTypeEnhancementState
import kotlin.reflect.jvm.internal.impl.load.java.components.`JavaResolverCache$1`
import kotlin.reflect.jvm.internal.impl.load.java.lazy.TypeParameterResolver.EMPTY
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeEnhancement
import kotlin.reflect.jvm.internal.impl.load.kotlin.DeserializedDescriptorResolver
import kotlin.reflect.jvm.internal.impl.load.kotlin.JvmTypeFactoryImpl
import kotlin.reflect.jvm.internal.impl.resolve.jvm.CompositeSyntheticJavaPartsProvider
import kotlin.reflect.jvm.internal.impl.resolve.jvm.SyntheticJavaPartsProvider
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import kotlin.reflect.jvm.internal.impl.types.checker.NewKotlinTypeCheckerImpl

/**
 * Holds the views of the alert screen. Three constructors fill the same fields from different
 * widget sets. Every field is typed Any, so a caller must cast it to the type its constructor
 * stored.
 */
class ActivityAlertBinding : ViewBinding {
    // Tells which constructor filled this instance; getRoot casts the root by it
    val classId: Int
    /**
     * Its real type follows classId: SwipeRefreshLayout for 0 and ScrollView for 1.
     */
    val rootView: Any

    val alertSwipeRefresh: Any
    val taskStatus: Any
    val acknowledgeBtn: Any
    val historyRv: Any
    val btnMore: Any
    val enterRemarks: Any
    val submitBtn: Any
    val assignedToLayout: Any
    val fileAttach: Any
    val imageAttach: Any
    val saveAction: Any
    val hideView: Any
    val loadingBar: Any
    val rvPreview: Any

    val historySep: Any
    val AssignedTo: Any
    val lablSeperate: Any
    val alertDetailParent: Any
    val alertNameParent: Any
    val flightInfo: Any
    val alertSeverity: Any
    val taskId: Any
    val etSep: Any

    /**
     * Builds the classId 2 form. Its parameter order differs from the other constructors, so pass
     * arguments by name when changing a call.
     */
    constructor(
        rootView: LockBasedStorageManager,
        alertSwipeRefresh: `Parser$2`,
        AssignedTo: `Splitter$1`,
        alertDetailParent: DeserializedDescriptorResolver,
        alertNameParent: `JavaResolverCache$1`,
        alertSeverity: RuntimeErrorReporter,
        taskStatus: `JavaResolverCache$1`,
        acknowledgeBtn: zzfq,
        btnMore: RuntimeErrorReporter,
        submitBtn: `Parser$2`,
        assignedToLayout: JvmTypeFactoryImpl,
        hideView: `SourceFile$1`,
        enterRemarks: DO_NOTHING,
        etSep: ModuleDescriptorImpl,
        historySep: ReflectionTypes,
        lablSeperate: AnnotationTypeQualifierResolver,
        fileAttach: JavaTypeEnhancement,
        imageAttach: Default,
        saveAction: EMPTY,
        flightInfo: NewKotlinTypeCheckerImpl,
        historyRv: JavaTypeEnhancementState,
        rvPreview: JvmTypeFactoryImpl,
    ) {
        this.classId = 2
        // This form takes no taskId or loadingBar argument. Those two fields get fixed EMPTY
        // values from companions instead, so they never hold views here.
        val provider: CompositeSyntheticJavaPartsProvider = SyntheticJavaPartsProvider.Companion.EMPTY
        this.rootView = rootView
        this.alertSwipeRefresh = alertSwipeRefresh
        this.AssignedTo = AssignedTo
        this.alertDetailParent = alertDetailParent
        this.alertNameParent = alertNameParent
        this.alertSeverity = alertSeverity
        this.taskId = `JavaResolverCache$1`.EMPTY
        this.taskStatus = taskStatus
        this.acknowledgeBtn = acknowledgeBtn
        this.btnMore = btnMore
        this.submitBtn = submitBtn
        this.assignedToLayout = assignedToLayout
        this.hideView = hideView
        this.enterRemarks = enterRemarks
        this.etSep = etSep
        this.historySep = historySep
        this.lablSeperate = lablSeperate
        this.fileAttach = fileAttach
        this.imageAttach = imageAttach
        this.saveAction = saveAction
        this.flightInfo = flightInfo
        this.historyRv = historyRv
        this.rvPreview = rvPreview
        this.loadingBar = provider
    }

    /**
     * Builds the classId 0 form around a SwipeRefreshLayout root. The parameter alertDetialParent
     * is stored in alertDetailParent.
     */
    constructor(
        rootView: SwipeRefreshLayout,
        AssignedTo: TextView,
        acknowledgeBtn: MaterialButton,
        alertDetialParent: TextView,
        alertNameParent: TextView,
        alertSeverity: TextView,
        alertSwipeRefresh: SwipeRefreshLayout,
        assignedToLayout: LinearLayout,
        btnMore: MaterialButton,
        enterRemarks: EditText,
        etSep: View,
        fileAttach: ImageView,
        flightInfo: Builder,
        hideView: LinearLayout,
        historyRv: RecyclerView,
        historySep: View,
        imageAttach: ImageView,
        lablSeperate: View,
        loadingBar: ProgressBar,
        rvPreview: RecyclerView,
        saveAction: ImageView,
        submitBtn: MaterialButton,
        taskId: TextView,
        taskStatus: TextView,
    ) {
        // Must stay 0, because getRoot casts to SwipeRefreshLayout only for this value.
        this.classId = 0
        this.rootView = rootView
        this.AssignedTo = AssignedTo
        this.acknowledgeBtn = acknowledgeBtn
        this.alertDetailParent = alertDetialParent
        this.alertNameParent = alertNameParent
        this.alertSeverity = alertSeverity
        this.alertSwipeRefresh = alertSwipeRefresh
        this.assignedToLayout = assignedToLayout
        this.btnMore = btnMore
        this.enterRemarks = enterRemarks
        this.etSep = etSep
        this.fileAttach = fileAttach
        // flightInfo holds the Builder passed in, not a view.
        this.flightInfo = flightInfo
        this.hideView = hideView
        this.historyRv = historyRv
        this.historySep = historySep
        this.imageAttach = imageAttach
        this.lablSeperate = lablSeperate
        this.loadingBar = loadingBar
        this.rvPreview = rvPreview
        this.saveAction = saveAction
        this.submitBtn = submitBtn
        this.taskId = taskId
        this.taskStatus = taskStatus
    }

    /**
     * Builds the classId 1 form around a ScrollView root. Here several fields hold widget types
     * other than in the 0 form. alertSwipeRefresh and taskStatus are Buttons, and btnMore is an
     * AutoCompleteTextView. submitBtn is an EditText, and historySep is a TabLayout. lablSeperate
     * and flightInfo are Spinners.
     */
    constructor(
        rootView: ScrollView,
        alertSwipeRefresh: Button,
        taskStatus: Button,
        acknowledgeBtn: Button,
        historyRv: RecyclerView,
        btnMore: AutoCompleteTextView,
        enterRemarks: EditText,
        submitBtn: EditText,
        assignedToLayout: CheckBox,
        fileAttach: ImageView,
        imageAttach: ImageView,
        saveAction: ImageView,
        hideView: ImageView,
        loadingBar: ProgressBar,
        rvPreview: RecyclerView,
        historySep: TabLayout,
        AssignedTo: TextView,
        lablSeperate: Spinner,
        alertDetailParent: TextView,
        alertNameParent: TextView,
        flightInfo: Spinner,
        alertSeverity: TextView,
        taskId: TextView,
        etSep: View,
    ) {
        // Any value other than 0 makes getRoot cast the root to ScrollView, which is the type this
        // constructor takes.
        this.classId = 1
        this.rootView = rootView
        this.alertSwipeRefresh = alertSwipeRefresh
        this.taskStatus = taskStatus
        this.acknowledgeBtn = acknowledgeBtn
        this.historyRv = historyRv
        this.btnMore = btnMore
        this.enterRemarks = enterRemarks
        this.submitBtn = submitBtn
        this.assignedToLayout = assignedToLayout
        this.fileAttach = fileAttach
        this.imageAttach = imageAttach
        this.saveAction = saveAction
        this.hideView = hideView
        this.loadingBar = loadingBar
        this.rvPreview = rvPreview
        this.historySep = historySep
        this.AssignedTo = AssignedTo
        this.lablSeperate = lablSeperate
        this.alertDetailParent = alertDetailParent
        this.alertNameParent = alertNameParent
        this.flightInfo = flightInfo
        this.alertSeverity = alertSeverity
        this.taskId = taskId
        this.etSep = etSep
    }

    /**
     * Only classId 0 is read as SwipeRefreshLayout. Every other id is cast to ScrollView, and that
     * cast throws ClassCastException if the stored root is not one.
     */
    override fun getRoot(): View {
        return when (classId) {
            0 -> rootView as SwipeRefreshLayout
            else -> rootView as ScrollView
        }
    }
}
