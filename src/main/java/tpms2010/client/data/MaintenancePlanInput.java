/*
 * Holds the full state of a maintenance-plan form as plain mutable fields. The groups are: the
 * start action, the scope (flags plus the District and Division chosen), and per-surface filter
 * criteria for asphalt and concrete. It also holds budget-mode and selection options. Numeric
 * entries are kept as text, defaulting to "0.00", and comparison operators as text, defaulting to
 * "<", so parsing is left to callers. setValue overwrites every field from another instance by
 * plain assignment. getDateString and getAccountString turn the stored Date and Account into
 * display text, returning "" when either is null.
 */
package tpms2010.client.data;

import java.util.Calendar;
import java.util.Date;

import tpms2010.share.data.road.District;
import tpms2010.share.data.road.Division;
import tpms2010.share.data.user.Account;

/**
 * No setter validates or coordinates its value: each stores exactly what it is given, so keeping
 * flag groups consistent and text numeric is the caller's job.
 */
public class MaintenancePlanInput {
    
    private String name;
    /**
     * Null until set; getDateString renders null as "" rather than failing.
     */
    private Date date;
    /**
     * Null until set; getAccountString renders null as "".
     */
    private Account account;
    
    /**
     * Start-action flags: create is on by default, while import and open start false through
     * Java's default. Nothing here stops several of them from being true at once.
     */
    private boolean createButton = true;
    private boolean importButton;
    private boolean openButton;
    
    /**
     * Scope flags default to district. The District and Division objects below are held separately
     * and are not cleared when these flags change.
     */
    private boolean centralButton = false;
    private boolean districtButton = true;
    private boolean divisionButton = false;
    private boolean roadSelectButton = false;
    
    private District district;
    private Division division;
    
    /**
     * Each surface type is included by default, while its three criteria start unchecked.
     */
    private boolean asphaltCheck = true;   
    private boolean asphaltIRICheck = false;
    private boolean asphaltAADTCheck = false;
    private boolean asphaltAgeCheck = false;
    
    /**
     * Each criterion has two bounds, Field1 and Field2, stored as unparsed text. A blank or
     * non-numeric entry is kept as is and only fails where a caller converts it.
     */
    private String asphaltIRIField1 = "0.00";
    private String asphaltIRIField2 = "0.00";
    private String asphaltAADTField1 = "0.00";
    private String asphaltAADTField2 = "0.00";
    private String asphaltAgeField1 = "0.00";
    private String asphaltAgeField2 = "0.00";
    
    /**
     * Mirrors the asphalt group field for field, with the same defaults.
     */
    private boolean concreteCheck = true;
    private boolean concreteIRICheck = false;
    private boolean concreteAADTCheck = false;
    private boolean concreteAgeCheck = false;
    
    private String concreteIRIField1 = "0.00";
    private String concreteIRIField2 = "0.00";
    private String concreteAADTField1 = "0.00";
    private String concreteAADTField2 = "0.00";
    private String concreteAgeField1 = "0.00";
    private String concreteAgeField2 = "0.00";
    
    /**
     * Operator text for each bound, matched to a Field by the same prefix and suffix. For example,
     * asphaltIRIBox1 goes with asphaltIRIField1 and concreteAgeBox2 with concreteAgeField2.
     */
    private String asphaltIRIBox1 = "<";
    private String asphaltIRIBox2 = "<";
    private String asphaltAADTBox1 = "<";
    private String asphaltAADTBox2 = "<";
    private String asphaltAgeBox1 = "<";
    private String asphaltAgeBox2 = "<";
    private String concreteIRIBox1 = "<";
    private String concreteIRIBox2 = "<";
    private String concreteAADTBox1 = "<";
    private String concreteAADTBox2 = "<";
    private String concreteAgeBox1 = "<";
    private String concreteAgeBox2 = "<";
    
    /**
     * Budget amounts and rates are text like the filter bounds, starting at "0.00".
     */
    private String unlimitedBudgetRate = "0.00";
    private String limitedBudgetRate = "0.00";
    private String limitedBudgetField = "0.00";
    /**
     * Paired flags for the limited-budget option, with the benefit flag on by default.
     */
    private boolean limitedBudgetBenefit = true;
    private boolean limitedBudgetIRI = false;
    private String limitedIRIRate = "0.00";
    private String limitedIRIField = "0.00";
    /**
     * Paired flags for the limited-IRI option, with the benefit flag on by default.
     */
    private boolean limitedIRIBenefit = true;
    private boolean limitedIRICost = false;    
    /**
     * Starts at "1", unlike the other numeric text fields, which start at "0.00".
     */
    private String selectByDistanceField = "1";
    
    /**
     * Selection and budget-mode flags: selecting by distance and the unlimited budget are on by
     * default.
     */
    private boolean selectByDistanceButton = true;
    private boolean selectByIRIButton = false;
    private boolean limitedIRIButton = false;
    private boolean unlimitedBudgetButton = true;
    private boolean limitedBudgetButton = false;

    /**
     * Makes this instance mirror input by reading each value through its getter and writing the
     * field directly, so no setter logic runs. Date, Account, District and Division references end
     * up shared with input, so mutating one of those objects shows through both instances. A null
     * input throws NullPointerException on the first getter call.
     */
    public void setValue(MaintenancePlanInput input){
        this.name = input.getName();
        this.date = input.getDate();
        this.account = input.getAccount();
        this.createButton = input.isCreateButton();
        this.importButton = input.isImportButton();
        this.openButton = input.isOpenButton();
        // Taken regardless of which scope flag is set, so a stale district or division travels
        // along with the flags.
        this.district = input.getDistrict();
        this.division = input.getDivision();
        this.asphaltCheck = input.isAsphaltCheck();
        this.asphaltIRICheck = input.isAsphaltIRICheck();
        this.asphaltAADTCheck = input.isAsphaltAADTCheck();
        this.asphaltAgeCheck = input.isAsphaltAgeCheck();
        
        // Bound text is assigned unchanged; no parsing or trimming happens here.
        this.asphaltIRIField1 = input.getAsphaltIRIField1();
        this.asphaltIRIField2 = input.getAsphaltIRIField2();
        this.asphaltAADTField1 = input.getAsphaltAADTField1();
        this.asphaltAADTField2 = input.getAsphaltAADTField2();
        this.asphaltAgeField1 = input.getAsphaltAgeField1();
        this.asphaltAgeField2 = input.getAsphaltAgeField2();

        this.concreteCheck = input.isConcreteCheck();
        this.concreteIRICheck = input.isConcreteIRICheck();
        this.concreteAADTCheck = input.isConcreteAADTCheck();
        this.concreteAgeCheck = input.isConcreteAgeCheck();
        
        this.concreteIRIField1 = input.getConcreteIRIField1();
        this.concreteIRIField2 = input.getConcreteIRIField2();
        this.concreteAADTField1 = input.getConcreteAADTField1();
        this.concreteAADTField2 = input.getConcreteAADTField2();
        this.concreteAgeField1 = input.getConcreteAgeField1();
        this.concreteAgeField2 = input.getConcreteAgeField2();

        this.concreteCheck = input.isConcreteCheck();
        // Operator text for both surfaces, kept in step with the bounds assigned above.
        this.asphaltIRIBox1 = input.getAsphaltIRIBox1();
        this.asphaltIRIBox2 = input.getAsphaltIRIBox2();
        this.asphaltAADTBox1 = input.getAsphaltAADTBox1();
        this.asphaltAADTBox2 = input.getAsphaltAADTBox2();
        this.asphaltAgeBox1 = input.getAsphaltAgeBox1();
        this.asphaltAgeBox2 = input.getAsphaltAgeBox2();
        this.concreteIRIBox1 = input.getConcreteIRIBox1();
        this.concreteIRIBox2 = input.getConcreteIRIBox2();
        this.concreteAADTBox1 = input.getConcreteAADTBox1();
        this.concreteAADTBox2 = input.getConcreteAADTBox2();
        this.concreteAgeBox1 = input.getConcreteAgeBox1();
        this.concreteAgeBox2 = input.getConcreteAgeBox2();
        
        // The budget-mode and the select-by groups are taken from input.
        this.limitedIRIButton = input.isLimitedIRIButton();
        this.unlimitedBudgetButton = input.isUnlimitedBudgetButton();
        this.limitedBudgetButton = input.isLimitedBudgetButton();
        this.selectByDistanceButton = input.isSelectByDistanceButton();
        this.selectByIRIButton = input.isSelectByIRIButton();
        
        // Budget and selection values are assigned as text and flags, independent of which mode
        // flag is on.
        this.unlimitedBudgetRate = input.getUnlimitedBudgetRate();
        this.limitedBudgetRate = input.getLimitedBudgetRate();
        this.limitedBudgetField = input.getLimitedBudgetField();
        this.limitedBudgetBenefit = input.isLimitedBudgetBenefit();
        this.limitedBudgetIRI = input.isLimitedBudgetIRI();
        this.limitedIRIRate = input.getLimitedIRIRate();
        this.limitedIRIField = input.getLimitedIRIField();
        this.limitedIRIBenefit = input.isLimitedIRIBenefit();
        this.limitedIRICost = input.isLimitedIRICost();
        this.selectByDistanceField = input.getSelectByDistanceField();
        
        this.date = input.getDate();
        this.account = input.getAccount();
        
        // Because every step writes a separate field, this group could move anywhere in the method
        // without changing the result.
        this.centralButton = input.isCentralButton();
        this.districtButton = input.isDistrictButton();
        this.divisionButton = input.isDivisionButton();
        this.roadSelectButton = input.isRoadSelectButton();
    }
    
    public boolean isRoadSelectButton() {
        return roadSelectButton;
    }

    /**
     * Sets only this flag; the central, district and division flags are left as they were.
     */
    public void setRoadSelectButton(boolean roadSelectButton) {
        this.roadSelectButton = roadSelectButton;
    }

    public Division getDivision() {
        return division;
    }

    public void setDivision(Division division) {
        this.division = division;
    }

    public boolean isCentralButton() {
        return centralButton;
    }

    public void setCentralButton(boolean centralButton) {
        this.centralButton = centralButton;
    }

    public boolean isDistrictButton() {
        return districtButton;
    }

    public void setDistrictButton(boolean districtButton) {
        this.districtButton = districtButton;
    }

    public boolean isDivisionButton() {
        return divisionButton;
    }

    public void setDivisionButton(boolean divisionButton) {
        this.divisionButton = divisionButton;
    }

    public boolean isLimitedBudgetButton() {
        return limitedBudgetButton;
    }

    /**
     * Does not clear unlimitedBudgetButton or limitedIRIButton, so the caller must switch the
     * other budget modes off.
     */
    public void setLimitedBudgetButton(boolean limitedBudgetButton) {
        this.limitedBudgetButton = limitedBudgetButton;
    }

    public boolean isLimitedIRIButton() {
        return limitedIRIButton;
    }

    public void setLimitedIRIButton(boolean limitedIRIButton) {
        this.limitedIRIButton = limitedIRIButton;
    }

    public boolean isUnlimitedBudgetButton() {
        return unlimitedBudgetButton;
    }

    public void setUnlimitedBudgetButton(boolean unlimitedBudgetButton) {
        this.unlimitedBudgetButton = unlimitedBudgetButton;
    }

    public boolean isSelectByDistanceButton() {
        return selectByDistanceButton;
    }

    /**
     * Leaves selectByIRIButton untouched; keeping one selection mode active is up to the caller.
     */
    public void setSelectByDistanceButton(boolean selectByDistanceButton) {
        this.selectByDistanceButton = selectByDistanceButton;
    }

    public boolean isSelectByIRIButton() {
        return selectByIRIButton;
    }

    public void setSelectByIRIButton(boolean selectByIRIButton) {
        this.selectByIRIButton = selectByIRIButton;
    }

    
    public Account getAccount() {
        return account;
    }

    /**
     * getAccountString reads the account at call time, so a later setAccount changes the text it
     * returns.
     */
    public void setAccount(Account account) {
        this.account = account;
    }

    public String getAsphaltAADTBox1() {
        return asphaltAADTBox1;
    }

    public void setAsphaltAADTBox1(String asphaltAADTBox1) {
        this.asphaltAADTBox1 = asphaltAADTBox1;
    }

    public String getAsphaltAADTBox2() {
        return asphaltAADTBox2;
    }

    public void setAsphaltAADTBox2(String asphaltAADTBox2) {
        this.asphaltAADTBox2 = asphaltAADTBox2;
    }

    public boolean isAsphaltAADTCheck() {
        return asphaltAADTCheck;
    }

    public void setAsphaltAADTCheck(boolean asphaltAADTCheck) {
        this.asphaltAADTCheck = asphaltAADTCheck;
    }

    public String getAsphaltAADTField1() {
        return asphaltAADTField1;
    }

    public void setAsphaltAADTField1(String asphaltAADTField1) {
        this.asphaltAADTField1 = asphaltAADTField1;
    }

    public String getAsphaltAADTField2() {
        return asphaltAADTField2;
    }

    public void setAsphaltAADTField2(String asphaltAADTField2) {
        this.asphaltAADTField2 = asphaltAADTField2;
    }

    public String getAsphaltAgeBox1() {
        return asphaltAgeBox1;
    }

    public void setAsphaltAgeBox1(String asphaltAgeBox1) {
        this.asphaltAgeBox1 = asphaltAgeBox1;
    }

    public String getAsphaltAgeBox2() {
        return asphaltAgeBox2;
    }

    public void setAsphaltAgeBox2(String asphaltAgeBox2) {
        this.asphaltAgeBox2 = asphaltAgeBox2;
    }

    public boolean isAsphaltAgeCheck() {
        return asphaltAgeCheck;
    }

    public void setAsphaltAgeCheck(boolean asphaltAgeCheck) {
        this.asphaltAgeCheck = asphaltAgeCheck;
    }

    public String getAsphaltAgeField1() {
        return asphaltAgeField1;
    }

    public void setAsphaltAgeField1(String asphaltAgeField1) {
        this.asphaltAgeField1 = asphaltAgeField1;
    }

    public String getAsphaltAgeField2() {
        return asphaltAgeField2;
    }

    public void setAsphaltAgeField2(String asphaltAgeField2) {
        this.asphaltAgeField2 = asphaltAgeField2;
    }

    public boolean isAsphaltCheck() {
        return asphaltCheck;
    }

    public void setAsphaltCheck(boolean asphaltCheck) {
        this.asphaltCheck = asphaltCheck;
    }

    public String getAsphaltIRIBox1() {
        return asphaltIRIBox1;
    }

    public void setAsphaltIRIBox1(String asphaltIRIBox1) {
        this.asphaltIRIBox1 = asphaltIRIBox1;
    }

    public String getAsphaltIRIBox2() {
        return asphaltIRIBox2;
    }

    public void setAsphaltIRIBox2(String asphaltIRIBox2) {
        this.asphaltIRIBox2 = asphaltIRIBox2;
    }

    public boolean isAsphaltIRICheck() {
        return asphaltIRICheck;
    }

    public void setAsphaltIRICheck(boolean asphaltIRICheck) {
        this.asphaltIRICheck = asphaltIRICheck;
    }

    public String getAsphaltIRIField1() {
        return asphaltIRIField1;
    }

    public void setAsphaltIRIField1(String asphaltIRIField1) {
        this.asphaltIRIField1 = asphaltIRIField1;
    }

    public String getAsphaltIRIField2() {
        return asphaltIRIField2;
    }

    public void setAsphaltIRIField2(String asphaltIRIField2) {
        this.asphaltIRIField2 = asphaltIRIField2;
    }

    public String getConcreteAADTBox1() {
        return concreteAADTBox1;
    }

    public void setConcreteAADTBox1(String concreteAADTBox1) {
        this.concreteAADTBox1 = concreteAADTBox1;
    }

    public String getConcreteAADTBox2() {
        return concreteAADTBox2;
    }

    public void setConcreteAADTBox2(String concreteAADTBox2) {
        this.concreteAADTBox2 = concreteAADTBox2;
    }

    public boolean isConcreteAADTCheck() {
        return concreteAADTCheck;
    }

    public void setConcreteAADTCheck(boolean concreteAADTCheck) {
        this.concreteAADTCheck = concreteAADTCheck;
    }

    public String getConcreteAADTField1() {
        return concreteAADTField1;
    }

    public void setConcreteAADTField1(String concreteAADTField1) {
        this.concreteAADTField1 = concreteAADTField1;
    }

    public String getConcreteAADTField2() {
        return concreteAADTField2;
    }

    public void setConcreteAADTField2(String concreteAADTField2) {
        this.concreteAADTField2 = concreteAADTField2;
    }

    public String getConcreteAgeBox1() {
        return concreteAgeBox1;
    }

    public void setConcreteAgeBox1(String concreteAgeBox1) {
        this.concreteAgeBox1 = concreteAgeBox1;
    }

    public String getConcreteAgeBox2() {
        return concreteAgeBox2;
    }

    public void setConcreteAgeBox2(String concreteAgeBox2) {
        this.concreteAgeBox2 = concreteAgeBox2;
    }

    public boolean isConcreteAgeCheck() {
        return concreteAgeCheck;
    }

    public void setConcreteAgeCheck(boolean concreteAgeCheck) {
        this.concreteAgeCheck = concreteAgeCheck;
    }

    public String getConcreteAgeField1() {
        return concreteAgeField1;
    }

    public void setConcreteAgeField1(String concreteAgeField1) {
        this.concreteAgeField1 = concreteAgeField1;
    }

    public String getConcreteAgeField2() {
        return concreteAgeField2;
    }

    public void setConcreteAgeField2(String concreteAgeField2) {
        this.concreteAgeField2 = concreteAgeField2;
    }

    public boolean isConcreteCheck() {
        return concreteCheck;
    }

    public void setConcreteCheck(boolean concreteCheck) {
        this.concreteCheck = concreteCheck;
    }

    public String getConcreteIRIBox1() {
        return concreteIRIBox1;
    }

    public void setConcreteIRIBox1(String concreteIRIBox1) {
        this.concreteIRIBox1 = concreteIRIBox1;
    }

    public String getConcreteIRIBox2() {
        return concreteIRIBox2;
    }

    public void setConcreteIRIBox2(String concreteIRIBox2) {
        this.concreteIRIBox2 = concreteIRIBox2;
    }

    public boolean isConcreteIRICheck() {
        return concreteIRICheck;
    }

    public void setConcreteIRICheck(boolean concreteIRICheck) {
        this.concreteIRICheck = concreteIRICheck;
    }

    public String getConcreteIRIField1() {
        return concreteIRIField1;
    }

    public void setConcreteIRIField1(String concreteIRIField1) {
        this.concreteIRIField1 = concreteIRIField1;
    }

    public String getConcreteIRIField2() {
        return concreteIRIField2;
    }

    public void setConcreteIRIField2(String concreteIRIField2) {
        this.concreteIRIField2 = concreteIRIField2;
    }

    public boolean isCreateButton() {
        return createButton;
    }

    public void setCreateButton(boolean createButton) {
        this.createButton = createButton;
    }

    /**
     * Builds day/month/year from a Calendar in the default time zone. Calendar.MONTH counts from
     * 0, hence the +1, and no part is zero-padded. For example, day 5 with month index 2 gives
     * "5/3/" followed by the four-digit year.
     */
    public String getDateString() {
        if (date != null) {
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            // The leading "" forces string concatenation, so the int fields are appended as text
            // instead of being added as numbers.
            return ""+c.get(Calendar.DAY_OF_MONTH)+"/" +
                    ""+(c.get(Calendar.MONTH)+1)+"/" +
                    ""+c.get(Calendar.YEAR);
        } else {
            return "";
        }
    }
    
    /**
     * Joins first and last name with one space. If either getter returns null, Java concatenation
     * writes the text "null" in its place.
     */
    public String getAccountString(){
        if (account != null) {
            return account.getFirstname()+" "+account.getLastname();
        } else {
            return "";
        }
    }
    
    public Date getDate() {
        return date;
    }

    /**
     * Stores the reference itself, so later changes to the same Date object alter what
     * getDateString returns.
     */
    public void setDate(Date date) {
        this.date = date;
    }

    public District getDistrict() {
        return district;
    }

    /**
     * Independent of districtButton; setting a district does not switch the scope flags.
     */
    public void setDistrict(District district) {
        this.district = district;
    }

    public boolean isImportButton() {
        return importButton;
    }

    public void setImportButton(boolean importButton) {
        this.importButton = importButton;
    }

    public boolean isLimitedBudgetBenefit() {
        return limitedBudgetBenefit;
    }

    public void setLimitedBudgetBenefit(boolean limitedBudgetBenefit) {
        this.limitedBudgetBenefit = limitedBudgetBenefit;
    }

    public String getLimitedBudgetField() {
        return limitedBudgetField;
    }

    public void setLimitedBudgetField(String limitedBudgetField) {
        this.limitedBudgetField = limitedBudgetField;
    }

    public boolean isLimitedBudgetIRI() {
        return limitedBudgetIRI;
    }

    public void setLimitedBudgetIRI(boolean limitedBudgetIRI) {
        this.limitedBudgetIRI = limitedBudgetIRI;
    }

    public String getLimitedBudgetRate() {
        return limitedBudgetRate;
    }

    public void setLimitedBudgetRate(String limitedBudgetRate) {
        this.limitedBudgetRate = limitedBudgetRate;
    }

    public boolean isLimitedIRIBenefit() {
        return limitedIRIBenefit;
    }

    public void setLimitedIRIBenefit(boolean limitedIRIBenefit) {
        this.limitedIRIBenefit = limitedIRIBenefit;
    }

    public boolean isLimitedIRICost() {
        return limitedIRICost;
    }

    public void setLimitedIRICost(boolean limitedIRICost) {
        this.limitedIRICost = limitedIRICost;
    }

    public String getLimitedIRIField() {
        return limitedIRIField;
    }

    public void setLimitedIRIField(String limitedIRIField) {
        this.limitedIRIField = limitedIRIField;
    }

    public String getLimitedIRIRate() {
        return limitedIRIRate;
    }

    public void setLimitedIRIRate(String limitedIRIRate) {
        this.limitedIRIRate = limitedIRIRate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isOpenButton() {
        return openButton;
    }

    public void setOpenButton(boolean openButton) {
        this.openButton = openButton;
    }

    public String getSelectByDistanceField() {
        return selectByDistanceField;
    }

    /**
     * Kept as text; whatever reads it must parse it, and the default is "1".
     */
    public void setSelectByDistanceField(String selectByDistanceField) {
        this.selectByDistanceField = selectByDistanceField;
    }

    public String getUnlimitedBudgetRate() {
        return unlimitedBudgetRate;
    }

    /**
     * Stored unparsed like the other rate fields.
     */
    public void setUnlimitedBudgetRate(String unlimitedBudgetRate) {
        this.unlimitedBudgetRate = unlimitedBudgetRate;
    }

}
