/*
 * Holds the state of one form, keyed by a merged id, as a single shared instance, and publishes
 * that state through LiveData so observers can react. Each update method ignores null input,
 * refills its backing list in place or replaces its selection, and then calls a private helper
 * that pushes the value into the matching MutableLiveData. Some getters return copies, while
 * others return the backing list itself. Signature flags and the selected DM/RS ids live only
 * inside their LiveData. Saved cargo lists are kept as plain references and are never published.
 * getInstance(int) must run before the no-argument getInstance returns anything, and setValue must
 * be called on the main thread.
 */
package com.lanmemex.com.modelLayer;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lanmemex.com.customObjects.RhAutomated;
import com.lanmemex.com.customObjects.RhCargo;
import com.lanmemex.com.customObjects.RhManual;

import java.util.ArrayList;
import java.util.List;

import kotlin.Triple;

public final class RhData {
    /**
     * Status strings for callers to compare against; no code in this class reads them.
     */
    public static final String RH_ERROR = "error";
    public static final String RH_SIGN = "sign";
    public static final String RH_SIGN_DM = "sign_dm";
    public static final String RH_SIGN_RO = "sign_ro";
    public static final String RH_SUBMIT = "submit";
    public static final String RH_LOADING = "loading";
    public static final String RH_INIT = "init";
    /**
     * The shared instance is replaced, not cleared, when a different merged id is requested, so
     * anyone still holding the old instance or its LiveData keeps observing the old state.
     */
    private static RhData mInstance=null;
    /**
     * Public and written directly or through setRhMessage; getFailedActivity hides it while the
     * form is valid.
     */
    public String rhMessage;


    // Recreates the shared instance whenever a different merged id is requested
    public static RhData getInstance(int mergedId) {
        if (mInstance==null || mInstance.mergedId!=mergedId){
            mInstance = new RhData(mergedId);
        }
        return mInstance;
    }
    /**
     * Returns null until getInstance(int) has run at least once.
     */
    public static RhData getInstance()
    {
        return mInstance;
    }
    private boolean isRhFormValid =false;
    private boolean hasAds = false;
    /**
     * The final lists are cleared and refilled in place, so each LiveData keeps holding the same
     * list object, and anyone holding it sees later edits even before a new notification.
     */
    private  final  List<RhAutomated> automatedList = new ArrayList<>();
    private final List<RhManual> manualList = new ArrayList<>();
    private  String rhState =null;
    private  List<String> selectedDelay = null;
    /**
     * Raw pairs that start as (null, null); the update and get methods cast both elements to
     * Integer, so a non-Integer element throws ClassCastException.
     */
    private Pair selectedId =new Pair(null,null);
    private Pair selectedArrivalId = new Pair(null,null);
    private Pair selectedDepartureId = new Pair(null,null);
    private final List<Triple> dmList = new ArrayList<>();
    private final List<Triple> roList = new ArrayList<>();
    private final List<Triple> acList = new ArrayList<>();
    private final List<Triple> dmArrivalList = new ArrayList<>();
    private final List<Triple> dmDepartureList = new ArrayList<>();
    private final List<Triple> rsArrivalList = new ArrayList<>();
    private final List<Triple> rsDepartureList = new ArrayList<>();
    private final List<RhManual> arrivalManualList = new ArrayList<>();
    private final List<RhManual> departedManualList = new ArrayList<>();
    private final List<RhCargo> cargoList = new ArrayList<>();
    private final MutableLiveData cargoListLive = new MutableLiveData();
    private final List<RhCargo> arrCargo = new ArrayList<>();
    private final MutableLiveData arrCargoListLive = new MutableLiveData();
    private final List<RhCargo> depCargo = new ArrayList<>();
    private final MutableLiveData depCargoListLive = new MutableLiveData();
/**
 * Unlike the other lists these are reassigned by the previouslySaved methods, which clear the old
 * list object before storing the caller's list.
 */
private List<RhCargo> previousSaved = new ArrayList<>();
private List<RhCargo> previousSavedArr = new ArrayList<>();
private List<RhCargo> previousSavedDep = new ArrayList<>();




    private final MutableLiveData automatedListLive = new MutableLiveData();
    private final MutableLiveData  manualListLive = new MutableLiveData();
    private final MutableLiveData rhStateLive = new MutableLiveData();
    private final MutableLiveData  dmListLive = new MutableLiveData();
    private final MutableLiveData  roListLive = new MutableLiveData();
    private final MutableLiveData  acListLive = new MutableLiveData();
    private final MutableLiveData  dmArrivalListLive = new MutableLiveData();
    private final MutableLiveData  dmDepartureListLive = new MutableLiveData();
    private final MutableLiveData  rsArrivalListLive = new MutableLiveData();
    private final MutableLiveData  rsDepartureListLive = new MutableLiveData();
    private final MutableLiveData selectedIdLive = new MutableLiveData();
    private final MutableLiveData selectedArrivalIdLive = new MutableLiveData();
    private final MutableLiveData selectedDepartureIdLive = new MutableLiveData();
    private final MutableLiveData selectedDelayCode = new MutableLiveData();
    private final MutableLiveData  arrivalManualListLive = new MutableLiveData();
    private final MutableLiveData  departedManualListLive = new MutableLiveData();
    private int mergedId;
    /**
     * Created in the constructor but given no value, so getValue returns null until the matching
     * setter runs; clearRhData does not reset them.
     */
    private final MutableLiveData isDmArrivalSigned;
    private final MutableLiveData isDmDepartureSigned;
    private final MutableLiveData isRsArrivalSigned;
    private final MutableLiveData isRsDepartureSigned;
    private final MutableLiveData isArSigned;
    private final MutableLiveData isEngSigned;
    private MutableLiveData engVisiblity;
    private MutableLiveData selectedArrivalDm,selectedArrivalRs;
    private MutableLiveData selectedDepartureDm,selectedDepartureRs;
    /**
     * Set only by setArrivalId and 0 until then; it is independent of mergedId.
     */
    private int arrivalId;


    /**
     * Field initializers run before this body, so every list and list LiveData already exists. The
     * body adds the flag and selection LiveData, then publishes the initial empty values.
     */
    private RhData(int mergedId)
    {
        this.mergedId = mergedId;
        isDmArrivalSigned = new MutableLiveData();
        isDmDepartureSigned = new MutableLiveData();
        isRsArrivalSigned = new MutableLiveData();
        isRsDepartureSigned = new MutableLiveData();
        isArSigned = new MutableLiveData();
        isEngSigned = new MutableLiveData<>();
        engVisiblity = new MutableLiveData();
        selectedArrivalDm = new MutableLiveData();
        selectedArrivalRs = new MutableLiveData();
        selectedDepartureDm = new MutableLiveData();
        selectedDepartureRs = new MutableLiveData();
        // Pushes the empty lists, null state, (null, null) selections and null delay codes to
        // observers right away. The signature flags, engVisiblity and the selected DM/RS ids are
        // not pushed.
        updateRhData();
    }

    public boolean isRhFormValid() {
        return isRhFormValid;
    }

    public MutableLiveData getIsDmArrivalSigned() {
        return isDmArrivalSigned;
    }

    public MutableLiveData getIsDepartureDmSigned() {
        return isDmDepartureSigned;
    }

    public MutableLiveData getIsArrivalRsSigned() {
        return isRsArrivalSigned;
    }

    public MutableLiveData getIsDepartureRsSigned() {
        return isRsDepartureSigned;
    }

    public MutableLiveData getIsArSigned() {
        return isArSigned;
    }

    public MutableLiveData getIsEngSigned() {
        return isEngSigned;
    }

    public void setHasAds(boolean hasAds) {
        this.hasAds = hasAds;
    }

    public boolean hasAdsActivities() {
        return hasAds;
    }

    /**
     * A null list is ignored and the old rows stay; an empty list clears them and still notifies
     * observers. The other list updaters follow the same rule.
     */
    public void updateAutomateList(List<RhAutomated> automatedList){
        if (automatedList ==null)return;
        this.automatedList.clear();
        this.automatedList.addAll(automatedList);
        updateAutomated();
    }

    /**
     * Accepts an empty list and publishes it. The list is stored by reference, so later changes by
     * the caller show up in getDelayCodeString.
     */
    public void updateSelectedCode(List<String> selectedDelay){
        if (selectedDelay ==null)return;
        this.selectedDelay = selectedDelay;
        updateSelectedDelay();
    }

    /**
     * Unlike updateSelectedCode, an empty list is ignored and the previous codes stay; the
     * argument must be non-null.
     */
    public void updateDelayCode(List<String> selectedDelay) {
        if (selectedDelay.size()>0){
            this.selectedDelay = selectedDelay;
            updateSelectedDelay();
        }
    }


    private void updateSelectedDelay() {
        selectedDelayCode.setValue(selectedDelay);
    }

    /**
     * Null is ignored, so after this the state can only return to null through clearRhData, which
     * does not notify observers.
     */
    public void updateRhState(String rhState) {
        if (rhState == null) return;
        this.rhState = rhState;
        updateRhState();
    }

    public void updateManualList(List<RhManual> manualList)
    {
        if (manualList ==null)return;
        this.manualList.clear();
        this.manualList.addAll(manualList);
        updateManual();
    }

    /**
     * Stores a fresh Pair rather than the caller's; null elements pass the Integer casts, so (3,
     * null) is accepted.
     */
    public void updateSelected(Pair p)
    {
        if (p==null) return;
        selectedId = new Pair((Integer)p.first,(Integer) p.second);
        updateSelected();
    }
    public void updateArrivalSelected(Pair p)
    {
        if (p==null) return;
        selectedArrivalId = new Pair((Integer)p.first,(Integer) p.second);
        updatedSelectedArrivalId();
    }
    public void updateDepartureSelected(Pair p)
    {
        if (p==null) return;
        selectedDepartureId = new Pair((Integer)p.first,(Integer) p.second);
        updateSelectedDepartureId();
    }

    public void updateDmList(List<Triple> dmList) {
        if (dmList ==null)return;
        this.dmList.clear();
        this.dmList.addAll(dmList);
        updateDmList();
    }

    public void updateRoList(List<Triple> roList) {
        if (roList ==null)return;
        this.roList.clear();
        this.roList.addAll(roList);
        updateRoList();
    }

    public void updateAcList(List<Triple> acList) {
        if (acList ==null)return;
        this.acList.clear();
        this.acList.addAll(acList);
        updateAcList();
    }
    public void updateDmArrivalList(List<Triple> arrivalList) {
        if (arrivalList ==null)return;
        this.dmArrivalList.clear();
        this.dmArrivalList.addAll(arrivalList);
        updateDmArrivalList();
    }
    public void updateDmDepartureList(List<Triple> departureList) {
        if (departureList ==null)return;
        this.dmDepartureList.clear();
        this.dmDepartureList.addAll(departureList);
        updateDmDepartureList();
    }
    public void updateRsArrivalList(List<Triple> arrivalList) {
        if (arrivalList ==null)return;
        this.rsArrivalList.clear();
        this.rsArrivalList.addAll(arrivalList);
        updateRsArrivalList();
    }
    public void updateRsDepartureList(List<Triple> departureList) {
        if (departureList ==null)return;
        this.rsDepartureList.clear();
        this.rsDepartureList.addAll(departureList);
        updateRsDepartureList();
    }

    /**
     * Republishes the seven DM, RO, AC, arrival and departure lists without changing them, so
     * observers get a fresh notification with the current contents.
     */
    public void updateAllOfcList() {
        dmListLive.setValue(dmList);
        roListLive.setValue(roList);
        acListLive.setValue(acList);
        dmArrivalListLive.setValue(dmArrivalList);
        dmDepartureListLive.setValue(dmDepartureList);
        rsArrivalListLive.setValue(rsArrivalList);
        rsDepartureListLive.setValue(rsDepartureList);
    }


    public void updateCargoList(List<RhCargo> cargoList) {
        if (cargoList==null)return;
        this.cargoList.clear();
        this.cargoList.addAll(cargoList);
        updateCargo();
    }
    public void updateArrivalCargo(List<RhCargo> cargoList) {
        if (cargoList==null)return;
        arrCargo.clear();
        arrCargo.addAll(cargoList);
        updateArrCargo();
    }
    public void updateDepartureCargo(List<RhCargo> cargoList) {
        if (cargoList==null)return;
        depCargo.clear();
        depCargo.addAll(cargoList);
        updateDepCargo();
    }




    public void updateArrivalManualList(List<RhManual> arrivalManualList)
    {
        if (arrivalManualList ==null)return;
        this.arrivalManualList.clear();
        this.arrivalManualList.addAll(arrivalManualList);
        updateArrivalManual();
    }

    public void updateDepartureManualList(List<RhManual> departedManualList)
    {
        if (departedManualList ==null)return;
        this.departedManualList.clear();
        this.departedManualList.addAll(departedManualList);
        updateDepartureManual();
    }

    /**
     * The copy lets callers edit the result without touching the stored rows or the list held by
     * manualListLive.
     */
    public List<RhManual> getManualList() {
        return new ArrayList<>(manualList);
    }
    public Pair getSelectedId() {
        return new Pair((Integer)selectedId.first,(Integer) selectedId.second);
    }
    public List<Triple> getDmList() {
        return new ArrayList<>(dmList);
    }
    public List<Triple> getRoList() {
        return new ArrayList<>(roList);
    }

    /**
     * Returns the backing list itself; edits through it change the stored state and the list seen
     * by observers, but send no notification.
     */
    public List<Triple> getDmArrivalList() {
        return dmArrivalList;
    }

    public List<Triple> getDmDepartureList() {
        return dmDepartureList;
    }

    public List<Triple> getRsArrivalList() {
        return rsArrivalList;
    }

    public List<Triple> getRsDepartureList() {
        return rsDepartureList;
    }

    public List<RhManual> getArrivalManualList()
    {
        return new ArrayList<>(arrivalManualList);
    }

    public List<RhManual> getDepartedManualList()
    {
        return new ArrayList<>(departedManualList);
    }

    public List<RhCargo> getCargoList()
    {
        return  new ArrayList<>(cargoList);
    }

    public MutableLiveData getArrivalCargoListLive() {
        return arrCargoListLive;
    }

    public MutableLiveData getCargoListLive() {
        return cargoListLive;
    }

    public MutableLiveData getDepartureCargoListLive() {
        return depCargoListLive;
    }

    public List<RhCargo> getArrivalCargoList()
    {
        return  new ArrayList<>(arrCargo);
    }

    public List<RhCargo> getDepartureCargoList()
    {
        return  new ArrayList<>(depCargo);
    }
    public int getDmListSize()
    {
        return dmList.size();
    }
    public int getRoListSize()
    {
        return roList.size();
    }

    public LiveData getAutomatedListLive() {
        return automatedListLive;
    }
    public LiveData getManualListLive() {
        return manualListLive;
    }
    public LiveData getSelectedIdLive() {
        return selectedIdLive;
    }
    public LiveData getDmListLive() { return dmListLive; }
    public LiveData getRoListLive() { return roListLive; }
    public LiveData getAcListLiveData() { return acListLive; }

    public MutableLiveData getDmArrivalListLive() {
        return dmArrivalListLive;
    }
    public MutableLiveData getDmDepartureListLive() {
        return dmDepartureListLive;
    }
    public MutableLiveData getRsArrivalListLive() {
        return rsArrivalListLive;
    }
    public MutableLiveData getRsDepartureListLive() {
        return rsDepartureListLive;
    }

    public MutableLiveData getSelectedArrivalIdLive(){
        return selectedArrivalIdLive;
    }

    public MutableLiveData getSelectedDepartureIdLive(){
        return selectedDepartureIdLive;
    }

    public int getDmArrivalListSize()
    {
        return dmArrivalList.size();
    }
    /**
     * Returns the same value as getDmDepartureListSize.
     */
    public int getDepartureDmListSize(){
        return dmDepartureList.size();
    }
    public int getDmDepartureListSize(){
        return dmDepartureList.size();
    }
    public int getRsArrivalListSize(){
        return rsArrivalList.size();
    }

    /**
     * Returns the same value as getRsDepartureListSize.
     */
    public int getDepartureRsListSize(){
        return  rsDepartureList.size();
    }

    public int getRsDepartureListSize(){
        return  rsDepartureList.size();
    }

    public MutableLiveData getSelectedDelayCode() {
        return selectedDelayCode;
    }

    public LiveData getArrivalManualListLive() {
        return arrivalManualListLive;
    }

    public LiveData getDepartureManualListLive() {
        return departedManualListLive;
    }

    public LiveData getRhStateLive() {
        return rhStateLive;
    }

    public LiveData getEngVisbility() {
        return engVisiblity;
    }

    /**
     * Resets only mergedId, the automated, manual, DM, RO and arrival/departure office lists,
     * rhState, the delay codes and selectedId. Cargo, the AC list, the arrival and departure
     * manual lists, the arrival/departure selections and the flags keep their values. Nothing is
     * published, so observers hold the emptied list objects without being notified.
     */
    public void clearRhData()
    {
        mergedId = 0;
        automatedList.clear();
        manualList.clear();
        rhState =null;
        selectedDelay = null;
        selectedId =new Pair(null,null);
        dmList.clear();
        roList.clear();
        dmArrivalList.clear();
        dmDepartureList.clear();
        rsArrivalList.clear();
        rsDepartureList.clear();
    }
    public int getMergedId() {
        return mergedId;
    }

    /**
     * Linear scan that returns the first arrival row whose code equals the argument, or null if
     * none does; every stored row must have a non-null code.
     */
    public RhManual getArrivalManualForCode(String code)
    {
        for (int i = 0; i< arrivalManualList.size() ; i++){
            RhManual r = arrivalManualList.get(i);
            if (r.code.equals(code)){
                return r;
            }
        }
        return null;
    }

    public RhManual getDepartureManualForCode(String code)
    {
        for (int i = 0; i< departedManualList.size() ; i++){
            RhManual r = departedManualList.get(i);
            if (r.code.equals(code)){
                return r;
            }
        }
        return null;
    }

    public RhManual getManualForCode(String code)
    {
        for (int i = 0; i< manualList.size() ; i++){
            RhManual r = manualList.get(i);
            if (r.code.equals(code)){
                return r;
            }
        }
        return null;
    }
/**
 * pos must be zero or more. Example with three rows: pos 2 returns the last row and pos 3 returns
 * null.
 */
public RhAutomated getPosAutoActivity(int pos)
{
    if (automatedList.size() > pos)
    {
        return automatedList.get(pos);
    }
    else
        return null;
}



    public String getRhMessage() {
        return rhMessage;
    }

    /**
     * The selected DM/RS ids exist only as LiveData values; the matching getters read getValue and
     * return null until a setter has run.
     */
    public void setSelectedDepartureDm(int departureDmId) {
        this.selectedDepartureDm.setValue(departureDmId);
    }

    public MutableLiveData getSelectedDepartureDmLive()
    {
        return selectedDepartureDm;
    }
    public MutableLiveData getSelectedArrivalRsLive()
    {
        return selectedArrivalRs;
    }
    public MutableLiveData getSelectedDepartureRsLive()
    {
        return selectedDepartureRs;
    }

    /**
     * The cast allows null, which is returned before setSelectedArrivalRs is called.
     */
    public Integer getSelectedArrivalRs() {
        return (Integer) selectedArrivalRs.getValue();
    }
    public Integer getSelectedDepartureRs() {
        return (Integer) selectedDepartureRs.getValue();
    }

    public void setSelectedDepartureRs(int departureRsId) {
        this.selectedDepartureRs.setValue(departureRsId);
    }

    public Integer getSelectedArrivalDm()
    {
        return (Integer)selectedArrivalDm.getValue();
    }
    public Integer getSelectedDepartureDm() {
        return (Integer)selectedDepartureDm.getValue();
    }


    public void setSelectedArrivalRs(int arrivalRsId) {
        this.selectedArrivalRs.setValue(arrivalRsId);
    }

    public void setSelectedArrivalDm(int arrivalDmId) {
        this.selectedArrivalDm.setValue(arrivalDmId);
    }
    
    public  MutableLiveData getSelectedArrivalDmLive()
    {
        return selectedArrivalDm;
    }

    public void setIsEngSigned(boolean isSigned) {
        isEngSigned.setValue(isSigned);
    }

    /**
     * Drives the LiveData that getEngVisbility exposes; it is unrelated to engSign and
     * isEngSigned.
     */
    public void setEngVisiblity(boolean isSigned) {
        engVisiblity.setValue(isSigned);
    }

    public void setIsArrivalRsSigned(boolean isSigned) {
        isRsArrivalSigned.setValue(isSigned);
    }

    public void setIsDepartureDmSigned(boolean isSigned) {
        isDmDepartureSigned.setValue(isSigned);
    }

    public void setIsArrivalDmSigned(boolean isSigned) {
        isDmArrivalSigned.setValue(isSigned);
    }

    public void setIsDepartureRsSigned(boolean isSigned) {
        isRsDepartureSigned.setValue(isSigned);
    }

    public void setIsArSigned(boolean isSigned) {
        isArSigned.setValue(isSigned);
    }

    /**
     * Clears the previously stored list before keeping the caller's list. A list returned earlier
     * by getArrSaved therefore becomes empty, and passing the same list twice leaves it empty.
     */
    public void previouslySavedArrival(List<RhCargo> cargoList){
        if (previousSavedArr !=null)
            previousSavedArr.clear();

        // The caller's list is kept as is and may be null; the next call then skips the clear.
        previousSavedArr = cargoList;
    }

    public void setArrivalId(int arrivalId) {
        this.arrivalId = arrivalId;
    }

    public int getFlightArrivalId() {
        return arrivalId;
    }

    public void previouslySavedDeparture(List<RhCargo> cargoList){
        if (previousSavedDep !=null)
            previousSavedDep.clear();

        previousSavedDep = cargoList;
    }
    public void previouslySaved(List<RhCargo> cargoList){
        if (previousSaved !=null)
            previousSaved.clear();

        previousSaved = cargoList;
    }

    /**
     * Returns the stored reference, which may be null if null was last saved.
     */
    public List<RhCargo> getSaved(){
        return previousSaved;
    }
    public List<RhCargo> getArrSaved(){
        return previousSavedArr;
    }
    public List<RhCargo> getDepSaved(){
        return previousSavedDep;
    }


    public void setRhFormValid(boolean rhFormValid) {
        isRhFormValid = rhFormValid;
    }

    public void setRhMessage(String rhMessage) {
        this.rhMessage = rhMessage;
    }


    /**
     * Matches old through RhManual.equals and replaces only the first match. If old is not found,
     * nothing changes and no notification is sent.
     */
    public void updateManualList(RhManual old, RhManual latestManual) {
        int index = manualList.indexOf(old);
        if (index < 0) return;

        manualList.set(index,latestManual);
        updateManual();
    }

    public void updateArrivalManualList(RhManual old, RhManual latestManual) {
        int index = arrivalManualList.indexOf(old);
        if (index < 0) return;

        arrivalManualList.set(index,latestManual);
        updateArrivalManual();
    }

    public void updateDepartureManualList(RhManual old, RhManual latestManual) {
        int index = departedManualList.indexOf(old);
        if (index < 0) return;

        departedManualList.set(index,latestManual);
        updateDepartureManual();
    }


    private void updateDepartureManual() {
        departedManualListLive.setValue(departedManualList);
    }

    private void updateArrivalManual() {
        arrivalManualListLive.setValue(arrivalManualList);
    }

    private void updateDepCargo() {
        depCargoListLive.setValue(depCargo);
    }

    private void updateArrCargo() {
        arrCargoListLive.setValue(arrCargo);
    }

    private void updateCargo() {
        cargoListLive.setValue(cargoList);
    }

    private void updateRsDepartureList() {
        rsDepartureListLive.setValue(rsDepartureList);
    }

    private void updateRsArrivalList() {
        rsArrivalListLive.setValue(rsArrivalList);
    }

    private void updateDmDepartureList() {
        dmDepartureListLive.setValue(dmDepartureList);
    }

    private void updateDmArrivalList() {
        dmArrivalListLive.setValue(dmArrivalList);
    }

    private void updateAcList() {
        acListLive.setValue(acList);
    }

    private void updateRoList() {
        roListLive.setValue(roList);
    }

    private void updateDmList() {
        dmListLive.setValue(dmList);
    }

    private void updatedSelectedArrivalId() {
        selectedArrivalIdLive.setValue(selectedArrivalId);
    }
    private void updateSelectedDepartureId() {
        selectedDepartureIdLive.setValue(selectedDepartureId);
    }

    private void updateSelected() {
        selectedIdLive.setValue(selectedId);
    }

    private void updateManual() {
        manualListLive.setValue(manualList);
    }

    private void updateRhState() {
        rhStateLive.setValue(rhState);
    }

    private void updateAutomated() {
        automatedListLive.setValue(automatedList);
    }

    /**
     * Publishes every list, the state, the three id pairs and the delay codes, in the
     * constructor's initial pass.
     */
    private void updateRhData()
    {
        updateAutomated();
        updateManual();
        updateRhState();
        updateDmList();
        updateRoList();
        updateAcList();
        updateSelected();
        updateSelectedDelay();
        updateCargo();
        updateArrCargo();
        updateDepCargo();
        updatedSelectedArrivalId();
        updateSelectedDepartureId();
        updateDmArrivalList();
        updateDmDepartureList();
        updateRsArrivalList();
        updateRsDepartureList();
        updateArrivalManual();
        updateDepartureManual();
    }




    /** Whether the engineer's signature is asked for with this form (the Eng sign box). */
    private boolean engSign = false;

    public void setEngSign(boolean engSign) {
        this.engSign = engSign;
    }

    public boolean isEngSign() {
        return engSign;
    }

    /**
     * The server's message naming the activities that failed to sync, or null when the form is
     * valid or there is no message.
     */
    public String getFailedActivity() {
        // Example: a valid form gives null, an invalid form with an empty message gives null, and
        // an invalid form with message "X" gives "X".
        if (isRhFormValid || rhMessage == null || rhMessage.isEmpty()) {
            return null;
        }
        return rhMessage;
    }

    /** The selected delay codes joined with commas; "" when none are selected. */
    public String getDelayCodeString() {
        if (selectedDelay == null) {
            return "";
        }
        // Example: selected codes ["A", "B"] give "A,B", and an empty list gives "".
        return android.text.TextUtils.join(",", selectedDelay);
    }

    /**
     * The manual activities of the form: arrival then departure rows for a split flight,
     * otherwise the single list.
     */
    public List<RhManual> getActivitiesForRamp() {
        // If either split list has rows, manualList is ignored. Example: two arrival rows, no
        // departure rows and five manual rows give the two arrival rows.
        if (!arrivalManualList.isEmpty() || !departedManualList.isEmpty()) {
            List<RhManual> all = new ArrayList<>(arrivalManualList);
            all.addAll(departedManualList);
            return all;
        }
        return new ArrayList<>(manualList);
    }
}
