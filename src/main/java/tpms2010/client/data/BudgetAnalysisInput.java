/*
 * Holds every setting of a budget analysis form in one mutable object. The settings are a name, a
 * date and an account; a group of flags for how the analysis starts; a group of scope flags with
 * an optional District and Division; asphalt and concrete filter criteria, each with an on/off
 * flag, two number texts and two comparison texts; budget-mode flags with year and rate texts; and
 * six plans of ten texts each. Numbers are kept as String and no method here parses or checks
 * them. setValue copies most settings from another instance, and getDateString and
 * getAccountString turn the date and account into display text.
 */
package tpms2010.client.data;

import java.util.Calendar;
import java.util.Date;

import tpms2010.share.data.road.District;
import tpms2010.share.data.road.Division;
import tpms2010.share.data.user.Account;

/**
 * There is only the implicit no-argument constructor, so a new instance starts from the field
 * defaults. Create, district scope, asphalt, unlimited budget and select-by-distance are chosen.
 * Every number text is "0.00" except the year and distance texts, which are "1". Every comparison
 * text is "<". Every object field is null.
 */
public class BudgetAnalysisInput {

    /**
     * Starts as null; no setter or copy replaces a null with a default.
     */
    private String name;
    /**
     * Null until set. getDateString then returns an empty string. The Date is held by reference,
     * so this object and the caller share it.
     */
    private Date date;
    /**
     * Null until set, in which case getAccountString returns an empty string.
     */
    private Account account;
    
    /**
     * The first of three start-mode flags, and the only one true by default. Each of the three has
     * its own setter that changes only that flag. Keeping exactly one of them set is left to the
     * caller.
     */
    private boolean createButton = true;
    private boolean importButton;
    private boolean openButton;

    /**
     * The scope flags default to district. Like the start-mode flags, they are plain independent
     * booleans, so selecting another scope through its setter leaves districtButton true unless it
     * is cleared as well.
     */
    private boolean centralButton = false;
    private boolean districtButton = true;
    private boolean divisionButton = false;
    private boolean roadSelectButton = false;

    /**
     * Both start as null and are stored whatever the scope flags say. setValue copies both even
     * when neither the district nor the division flag is set.
     */
    private District district;
    private Division division;
    
    /**
     * The asphalt group as a whole is enabled by default. Each of its three criteria starts
     * switched off, with both of its number texts at "0.00".
     */
    private boolean asphaltCheck = true;
    private boolean asphaltIRICheck = false;
    private boolean asphaltAADTCheck = false;
    private boolean asphaltAgeCheck = false;
    /**
     * These number texts are stored exactly as given. A blank, non-numeric or null value is kept
     * unchanged and only shows up when some caller tries to read it as a number.
     */
    private String asphaltIRIField1 = "0.00", asphaltIRIField2 = "0.00";
    private String asphaltAADTField1 = "0.00", asphaltAADTField2 = "0.00";
    private String asphaltAgeField1 = "0.00", asphaltAgeField2 = "0.00";
    /**
     * The concrete group has the same layout and the same per-criterion defaults as the asphalt
     * group above. The only difference is that its overall flag starts false.
     */
    private boolean concreteCheck = false;
    private boolean concreteIRICheck = false;
    private boolean concreteAADTCheck = false;
    private boolean concreteAgeCheck = false;
    private String concreteIRIField1 = "0.00", concreteIRIField2 = "0.00";
    private String concreteAADTField1 = "0.00", concreteAADTField2 = "0.00";
    private String concreteAgeField1 = "0.00", concreteAgeField2 = "0.00";

    /**
     * Every comparison text starts as "<". The setters accept any string, so nothing limits these
     * to a fixed set of operators.
     */
    private String asphaltIRIBox1 = "<", asphaltIRIBox2 = "<";
    private String asphaltAADTBox1 = "<", asphaltAADTBox2 = "<";
    private String asphaltAgeBox1 = "<", asphaltAgeBox2 = "<";

    /**
     * The concrete comparison texts have the same "<" defaults as the asphalt ones and are copied
     * by setValue in the same order.
     */
    private String concreteIRIBox1 = "<", concreteIRIBox2 = "<";
    private String concreteAADTBox1 = "<", concreteAADTBox2 = "<";
    private String concreteAgeBox1 = "<", concreteAgeBox2 = "<";

    /**
     * Budget mode defaults to unlimited. The three mode flags are independent, so switching mode
     * needs the caller to clear the previously chosen flag.
     */
    private boolean limitedIRIButton = false;
    private boolean unlimitedBudgetButton = true;
    private boolean limitedBudgetButton = false;

    /**
     * The year starts at "1" and the rate at "0.00". Both are text, and no range or format is
     * enforced on either.
     */
    private String unlimitedBudgetYear = "1";
    private String unlimitedBudgetRate = "0.00";

    /**
     * The limited-budget settings mirror the unlimited ones with a year and a rate. They add two
     * flags, where the Benefit flag starts true and the IRI flag starts false. No method keeps
     * these two flags from both being true or both false.
     */
    private String limitedBudgetYear = "1";
    private String limitedBudgetRate = "0.00";
    private boolean limitedBudgetBenefit = true;
    private boolean limitedBudgetIRI = false;

    /**
     * The limited-IRI settings follow the same pattern: year "1", rate "0.00", and Benefit true
     * and Cost false, which are independent booleans.
     */
    private String limitedIRIYear = "1";
    private String limitedIRIRate = "0.00";
    private boolean limitedIRIBenefit = true;
    private boolean limitedIRICost = false;

    /**
     * Starts as the text "1". The two select flags that go with it are declared further down,
     * after the methods, and are still initialised when the object is created.
     */
    private String selectByDistanceField = "1";

    /**
     * Overwrites this object's settings with those of input. A null input throws
     * NullPointerException at the first getter, before any field has changed. Some fields are not
     * read from input and keep this object's current values: the plan fields planA1 to planF10,
     * the plan Check and Auto flags and the planA to planF arrays. A caller wanting those carried
     * over has to set them separately.
     */
    public void setValue(BudgetAnalysisInput input) {

        // Each field takes the reference input's getter returns. The Date, Account, District and
        // Division objects therefore end up shared by both instances. Changing the Date through
        // one of them, for example with setTime, is seen through the other.
        this.name = input.getName();
        this.date = input.getDate();
        this.account = input.getAccount();
        // Flags are copied one by one without any group check, so if input has two flags of one
        // group set, this object ends up the same way.
        this.createButton = input.isCreateButton();
        this.importButton = input.isImportButton();
        this.openButton = input.isOpenButton();
        
        this.centralButton = input.isCentralButton();
        this.districtButton = input.isDistrictButton();
        this.divisionButton = input.isDivisionButton();
        this.roadSelectButton = input.isRoadSelectButton();
        // District and Division are copied by reference, so a later change inside either object is
        // visible through both instances.
        this.district = input.getDistrict();
        this.division = input.getDivision();
        this.asphaltCheck = input.isAsphaltCheck();
        this.asphaltIRICheck = input.isAsphaltIRICheck();
        this.asphaltAADTCheck = input.isAsphaltAADTCheck();
        this.asphaltAgeCheck = input.isAsphaltAgeCheck();
        // Number texts are copied as they are. Since String is immutable, sharing them between the
        // two instances has no side effects.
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
        // The three budget-mode flags are copied in the same pass as their year, rate and choice
        // settings below, so a copied mode always travels with its parameters.
        this.limitedIRIButton = input.isLimitedIRIButton();
        this.unlimitedBudgetButton = input.isUnlimitedBudgetButton();
        this.limitedBudgetButton = input.isLimitedBudgetButton();
        // These two flags are declared near the end of the class but are copied here like every
        // other setting.
        this.selectByDistanceButton = input.isSelectByDistanceButton();
        this.selectByIRIButton = input.isSelectByIRIButton();
        this.unlimitedBudgetYear = input.getUnlimitedBudgetYear();
        this.unlimitedBudgetRate = input.getUnlimitedBudgetRate();
        this.limitedBudgetYear = input.getLimitedBudgetYear();
        this.limitedBudgetRate = input.getLimitedBudgetRate();
        this.limitedBudgetBenefit = input.isLimitedBudgetBenefit();
        this.limitedBudgetIRI = input.isLimitedBudgetIRI();
        this.limitedIRIYear = input.getLimitedIRIYear();
        this.limitedIRIRate = input.getLimitedIRIRate();
        this.limitedIRIBenefit = input.isLimitedIRIBenefit();
        this.limitedIRICost = input.isLimitedIRICost();
        // After this line, every non-plan setting of this object matches input.
        this.selectByDistanceField = input.getSelectByDistanceField();
        this.date = input.getDate();
        this.account = input.getAccount();
    
    }

    /**
     * The fourth scope flag, false by default and independent of the other three.
     */
    public boolean isRoadSelectButton() {
        return roadSelectButton;
    }

    public void setRoadSelectButton(boolean roadSelectButton) {
        this.roadSelectButton = roadSelectButton;
    }

    /**
     * Builds day/month/year text for display, or returns an empty string when no date is set.
     */
    public String getDateString() {
        String dateStr = "";
        // Calendar.getInstance uses the default time zone. The same Date can therefore print as a
        // different day on machines set to different zones.
        Calendar c = Calendar.getInstance();
        if(this.date != null) {
            c.setTime(this.date);
            // Calendar.MONTH counts from 0, so the third month reads as 2 and is printed as 3. Day
            // 5 of that month gives "5/3/" followed by the year, with no zero padding on day or
            // month.
            dateStr = c.get(Calendar.DAY_OF_MONTH) + "/" + (c.get(Calendar.MONTH) + 1) + "/" + c.get(Calendar.YEAR);
        }
    return dateStr;
    }

    /**
     * Joins first and last name with one space for display, or returns an empty string when no
     * account is set.
     */
    public String getAccountString() {
        String fullName = "";
        if (this.account != null) {
            // String concatenation turns a null first or last name into the text "null" rather
            // than failing.
            fullName = account.getFirstname() + " " + account.getLastname();
        }
        return fullName;
    }

    /**
     * Returns the stored Account itself, not a copy.
     */
    public Account getAccount() {
        return account;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    /**
     * Returns the stored Date itself. A change made through setTime on the result also changes
     * what getDateString prints.
     */
    public Date getDate() {
        return date;
    }

    /**
     * Stores the caller's Date without copying, and null is accepted.
     */
    public void setDate(Date date) {
        this.date = date;
    }

    public String getName() {
        return name;
    }

    /**
     * Accepts any value, including null, with no check.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * One of the two limited-IRI choice flags. This getter reports only its own field.
     */
    public boolean isLimitedIRIBenefit() {
        return limitedIRIBenefit;
    }

    public void setLimitedIRIBenefit(boolean limitedIRIBenefit) {
        this.limitedIRIBenefit = limitedIRIBenefit;
    }

    public boolean isLimitedIRICost() {
        return limitedIRICost;
    }

    /**
     * Changes only this flag. limitedIRIBenefit keeps its value, so both can end up true.
     */
    public void setLimitedIRICost(boolean limitedIRICost) {
        this.limitedIRICost = limitedIRICost;
    }

    /**
     * The rate is kept as text. The default "0.00" is returned until a setter or setValue replaces
     * it.
     */
    public String getLimitedIRIRate() {
        return limitedIRIRate;
    }

    public void setLimitedIRIRate(String limitedIRIRate) {
        this.limitedIRIRate = limitedIRIRate;
    }

    public String getLimitedIRIYear() {
        return limitedIRIYear;
    }

    /**
     * Stores the year text as given. A value such as "0" or "abc" is not rejected here.
     */
    public void setLimitedIRIYear(String limitedIRIYear) {
        this.limitedIRIYear = limitedIRIYear;
    }
    /**
     * Plans A to C have only a Check flag each, while plans D to F also have an Auto flag. All of
     * these flags start false.
     */
    private boolean planACheck = false, planBCheck = false, planCCheck = false;
    /**
     * Each plan holds ten separate text fields, each with its own getter and setter. Nothing links
     * them to the planA to planF arrays declared below.
     */
    private String planA1 = "0.00", planA2 = "0.00", planA3 = "0.00", planA4 = "0.00", planA5 = "0.00";
    private String planA6 = "0.00", planA7 = "0.00", planA8 = "0.00", planA9 = "0.00", planA10 = "0.00";
    private String planB1 = "0.00", planB2 = "0.00", planB3 = "0.00", planB4 = "0.00", planB5 = "0.00";
    private String planB6 = "0.00", planB7 = "0.00", planB8 = "0.00", planB9 = "0.00", planB10 = "0.00";
    private String planC1 = "0.00", planC2 = "0.00", planC3 = "0.00", planC4 = "0.00", planC5 = "0.00";
    private String planC6 = "0.00", planC7 = "0.00", planC8 = "0.00", planC9 = "0.00", planC10 = "0.00";

    private boolean planDCheck = false, planECheck = false, planFCheck = false;
    private boolean planDAuto = false, planEAuto = false, planFAuto = false;
    /**
     * Plans D to F use the same ten-field layout as A to C, with every value starting as "0.00".
     */
    private String planD1 = "0.00", planD2 = "0.00", planD3 = "0.00", planD4 = "0.00", planD5 = "0.00";
    private String planD6 = "0.00", planD7 = "0.00", planD8 = "0.00", planD9 = "0.00", planD10 = "0.00";
    private String planE1 = "0.00", planE2 = "0.00", planE3 = "0.00", planE4 = "0.00", planE5 = "0.00";
    private String planE6 = "0.00", planE7 = "0.00", planE8 = "0.00", planE9 = "0.00", planE10 = "0.00";
    private String planF1 = "0.00", planF2 = "0.00", planF3 = "0.00", planF4 = "0.00", planF5 = "0.00";
    private String planF6 = "0.00", planF7 = "0.00", planF8 = "0.00", planF9 = "0.00", planF10 = "0.00";
    
    /**
     * All six arrays stay null until a setter is called. No length is checked, so nothing
     * guarantees ten entries.
     */
    private String[] planA, planB, planC, planD, planE, planF;

    /**
     * Returns the stored array itself. Writing into the result changes this object's contents.
     */
    public String[] getPlanA() {
        return planA;
    }

    /**
     * Keeps the caller's array reference, so later changes the caller makes to that array show
     * through getPlanA.
     */
    public void setPlanA(String[] planA) {
        this.planA = planA;
    }

    public String[] getPlanB() {
        return planB;
    }

    public void setPlanB(String[] planB) {
        this.planB = planB;
    }

    public String[] getPlanC() {
        return planC;
    }

    public void setPlanC(String[] planC) {
        this.planC = planC;
    }

    /**
     * Returns the stored reference, as with plan A.
     */
    public String[] getPlanD() {
        return planD;
    }

    public void setPlanD(String[] planD) {
        this.planD = planD;
    }

    public String[] getPlanE() {
        return planE;
    }

    public void setPlanE(String[] planE) {
        this.planE = planE;
    }

    public String[] getPlanF() {
        return planF;
    }

    public void setPlanF(String[] planF) {
        this.planF = planF;
    }

    /**
     * Defaults to false and is independent of planDCheck. Either flag can be set without the
     * other.
     */
    public boolean isPlanDAuto() {
        return planDAuto;
    }

    public void setPlanDAuto(boolean planDAuto) {
        this.planDAuto = planDAuto;
    }

    public boolean isPlanEAuto() {
        return planEAuto;
    }

    public void setPlanEAuto(boolean planEAuto) {
        this.planEAuto = planEAuto;
    }

    public boolean isPlanFAuto() {
        return planFAuto;
    }

    public void setPlanFAuto(boolean planFAuto) {
        this.planFAuto = planFAuto;
    }

    /**
     * The getters for the single plan D values follow the same pattern. Each returns its own text
     * field, which starts as "0.00".
     */
    public String getPlanD1() {
        return planD1;
    }

    public void setPlanD1(String planD1) {
        this.planD1 = planD1;
    }

    public String getPlanD10() {
        return planD10;
    }

    public void setPlanD10(String planD10) {
        this.planD10 = planD10;
    }

    public String getPlanD2() {
        return planD2;
    }

    public void setPlanD2(String planD2) {
        this.planD2 = planD2;
    }

    public String getPlanD3() {
        return planD3;
    }

    public void setPlanD3(String planD3) {
        this.planD3 = planD3;
    }

    public String getPlanD4() {
        return planD4;
    }

    public void setPlanD4(String planD4) {
        this.planD4 = planD4;
    }

    public String getPlanD5() {
        return planD5;
    }

    public void setPlanD5(String planD5) {
        this.planD5 = planD5;
    }

    public String getPlanD6() {
        return planD6;
    }

    public void setPlanD6(String planD6) {
        this.planD6 = planD6;
    }

    public String getPlanD7() {
        return planD7;
    }

    public void setPlanD7(String planD7) {
        this.planD7 = planD7;
    }

    public String getPlanD8() {
        return planD8;
    }

    public void setPlanD8(String planD8) {
        this.planD8 = planD8;
    }

    public String getPlanD9() {
        return planD9;
    }

    public void setPlanD9(String planD9) {
        this.planD9 = planD9;
    }

    /**
     * Defaults to false and, like every plan flag, is left unchanged by setValue.
     */
    public boolean isPlanDCheck() {
        return planDCheck;
    }

    public void setPlanDCheck(boolean planDCheck) {
        this.planDCheck = planDCheck;
    }

    /**
     * Plan E's single values work the same as plan D's.
     */
    public String getPlanE1() {
        return planE1;
    }

    public void setPlanE1(String planE1) {
        this.planE1 = planE1;
    }

    public String getPlanE10() {
        return planE10;
    }

    public void setPlanE10(String planE10) {
        this.planE10 = planE10;
    }

    public String getPlanE2() {
        return planE2;
    }

    public void setPlanE2(String planE2) {
        this.planE2 = planE2;
    }

    public String getPlanE3() {
        return planE3;
    }

    public void setPlanE3(String planE3) {
        this.planE3 = planE3;
    }

    public String getPlanE4() {
        return planE4;
    }

    public void setPlanE4(String planE4) {
        this.planE4 = planE4;
    }

    public String getPlanE5() {
        return planE5;
    }

    public void setPlanE5(String planE5) {
        this.planE5 = planE5;
    }

    public String getPlanE6() {
        return planE6;
    }

    public void setPlanE6(String planE6) {
        this.planE6 = planE6;
    }

    public String getPlanE7() {
        return planE7;
    }

    public void setPlanE7(String planE7) {
        this.planE7 = planE7;
    }

    public String getPlanE8() {
        return planE8;
    }

    public void setPlanE8(String planE8) {
        this.planE8 = planE8;
    }

    public String getPlanE9() {
        return planE9;
    }

    public void setPlanE9(String planE9) {
        this.planE9 = planE9;
    }

    /**
     * Defaults to false and is set only through setPlanECheck.
     */
    public boolean isPlanECheck() {
        return planECheck;
    }

    public void setPlanECheck(boolean planECheck) {
        this.planECheck = planECheck;
    }

    /**
     * Plan F's single values work the same as plan D's.
     */
    public String getPlanF1() {
        return planF1;
    }

    public void setPlanF1(String planF1) {
        this.planF1 = planF1;
    }

    public String getPlanF10() {
        return planF10;
    }

    public void setPlanF10(String planF10) {
        this.planF10 = planF10;
    }

    public String getPlanF2() {
        return planF2;
    }

    public void setPlanF2(String planF2) {
        this.planF2 = planF2;
    }

    public String getPlanF3() {
        return planF3;
    }

    public void setPlanF3(String planF3) {
        this.planF3 = planF3;
    }

    public String getPlanF4() {
        return planF4;
    }

    public void setPlanF4(String planF4) {
        this.planF4 = planF4;
    }

    public String getPlanF5() {
        return planF5;
    }

    public void setPlanF5(String planF5) {
        this.planF5 = planF5;
    }

    public String getPlanF6() {
        return planF6;
    }

    public void setPlanF6(String planF6) {
        this.planF6 = planF6;
    }

    public String getPlanF7() {
        return planF7;
    }

    public void setPlanF7(String planF7) {
        this.planF7 = planF7;
    }

    public String getPlanF8() {
        return planF8;
    }

    public void setPlanF8(String planF8) {
        this.planF8 = planF8;
    }

    public String getPlanF9() {
        return planF9;
    }

    public void setPlanF9(String planF9) {
        this.planF9 = planF9;
    }

    /**
     * Defaults to false and is set only through setPlanFCheck.
     */
    public boolean isPlanFCheck() {
        return planFCheck;
    }

    public void setPlanFCheck(boolean planFCheck) {
        this.planFCheck = planFCheck;
    }

    /**
     * Starts true. Like limitedBudgetIRI, it is a plain boolean with no link to the other.
     */
    public boolean isLimitedBudgetBenefit() {
        return limitedBudgetBenefit;
    }

    public void setLimitedBudgetBenefit(boolean limitedBudgetBenefit) {
        this.limitedBudgetBenefit = limitedBudgetBenefit;
    }

    public boolean isLimitedBudgetIRI() {
        return limitedBudgetIRI;
    }

    /**
     * Changes only this flag. limitedBudgetBenefit keeps its value.
     */
    public void setLimitedBudgetIRI(boolean limitedBudgetIRI) {
        this.limitedBudgetIRI = limitedBudgetIRI;
    }

    /**
     * Rate text for the limited-budget mode, "0.00" by default and stored without parsing.
     */
    public String getLimitedBudgetRate() {
        return limitedBudgetRate;
    }

    public void setLimitedBudgetRate(String limitedBudgetRate) {
        this.limitedBudgetRate = limitedBudgetRate;
    }

    /**
     * Year text for the limited-budget mode, "1" by default.
     */
    public String getLimitedBudgetYear() {
        return limitedBudgetYear;
    }

    public void setLimitedBudgetYear(String limitedBudgetYear) {
        this.limitedBudgetYear = limitedBudgetYear;
    }

    /**
     * The plan A single-value accessors below only read and write their own field.
     */
    public String getPlanA1() {
        return planA1;
    }

    public void setPlanA1(String planA1) {
        this.planA1 = planA1;
    }

    public String getPlanA10() {
        return planA10;
    }

    public void setPlanA10(String planA10) {
        this.planA10 = planA10;
    }

    public String getPlanA2() {
        return planA2;
    }

    public void setPlanA2(String planA2) {
        this.planA2 = planA2;
    }

    public String getPlanA3() {
        return planA3;
    }

    public void setPlanA3(String planA3) {
        this.planA3 = planA3;
    }

    public String getPlanA4() {
        return planA4;
    }

    public void setPlanA4(String planA4) {
        this.planA4 = planA4;
    }

    public String getPlanA5() {
        return planA5;
    }

    public void setPlanA5(String planA5) {
        this.planA5 = planA5;
    }

    public String getPlanA6() {
        return planA6;
    }

    public void setPlanA6(String planA6) {
        this.planA6 = planA6;
    }

    public String getPlanA7() {
        return planA7;
    }

    public void setPlanA7(String planA7) {
        this.planA7 = planA7;
    }

    public String getPlanA8() {
        return planA8;
    }

    public void setPlanA8(String planA8) {
        this.planA8 = planA8;
    }

    public String getPlanA9() {
        return planA9;
    }

    public void setPlanA9(String planA9) {
        this.planA9 = planA9;
    }

    /**
     * Defaults to false, like the Check flags of the other plans.
     */
    public boolean isPlanACheck() {
        return planACheck;
    }

    public void setPlanACheck(boolean planACheck) {
        this.planACheck = planACheck;
    }

    /**
     * Plan B's single values work the same as plan A's.
     */
    public String getPlanB1() {
        return planB1;
    }

    public void setPlanB1(String planB1) {
        this.planB1 = planB1;
    }

    public String getPlanB10() {
        return planB10;
    }

    public void setPlanB10(String planB10) {
        this.planB10 = planB10;
    }

    public String getPlanB2() {
        return planB2;
    }

    public void setPlanB2(String planB2) {
        this.planB2 = planB2;
    }

    public String getPlanB3() {
        return planB3;
    }

    public void setPlanB3(String planB3) {
        this.planB3 = planB3;
    }

    public String getPlanB4() {
        return planB4;
    }

    public void setPlanB4(String planB4) {
        this.planB4 = planB4;
    }

    public String getPlanB5() {
        return planB5;
    }

    public void setPlanB5(String planB5) {
        this.planB5 = planB5;
    }

    public String getPlanB6() {
        return planB6;
    }

    public void setPlanB6(String planB6) {
        this.planB6 = planB6;
    }

    public String getPlanB7() {
        return planB7;
    }

    public void setPlanB7(String planB7) {
        this.planB7 = planB7;
    }

    public String getPlanB8() {
        return planB8;
    }

    public void setPlanB8(String planB8) {
        this.planB8 = planB8;
    }

    public String getPlanB9() {
        return planB9;
    }

    public void setPlanB9(String planB9) {
        this.planB9 = planB9;
    }

    public boolean isPlanBCheck() {
        return planBCheck;
    }

    public void setPlanBCheck(boolean planBCheck) {
        this.planBCheck = planBCheck;
    }

    /**
     * Plan C's single values work the same as plan A's.
     */
    public String getPlanC1() {
        return planC1;
    }

    public void setPlanC1(String planC1) {
        this.planC1 = planC1;
    }

    public String getPlanC10() {
        return planC10;
    }

    public void setPlanC10(String planC10) {
        this.planC10 = planC10;
    }

    public String getPlanC2() {
        return planC2;
    }

    public void setPlanC2(String planC2) {
        this.planC2 = planC2;
    }

    public String getPlanC3() {
        return planC3;
    }

    public void setPlanC3(String planC3) {
        this.planC3 = planC3;
    }

    public String getPlanC4() {
        return planC4;
    }

    public void setPlanC4(String planC4) {
        this.planC4 = planC4;
    }

    public String getPlanC5() {
        return planC5;
    }

    public void setPlanC5(String planC5) {
        this.planC5 = planC5;
    }

    public String getPlanC6() {
        return planC6;
    }

    public void setPlanC6(String planC6) {
        this.planC6 = planC6;
    }

    public String getPlanC7() {
        return planC7;
    }

    public void setPlanC7(String planC7) {
        this.planC7 = planC7;
    }

    public String getPlanC8() {
        return planC8;
    }

    public void setPlanC8(String planC8) {
        this.planC8 = planC8;
    }

    public String getPlanC9() {
        return planC9;
    }

    public void setPlanC9(String planC9) {
        this.planC9 = planC9;
    }

    public boolean isPlanCCheck() {
        return planCCheck;
    }

    public void setPlanCCheck(boolean planCCheck) {
        this.planCCheck = planCCheck;
    }

    /**
     * Rate text for the unlimited-budget mode, "0.00" by default.
     */
    public String getUnlimitedBudgetRate() {
        return unlimitedBudgetRate;
    }

    public void setUnlimitedBudgetRate(String unlimitedBudgetRate) {
        this.unlimitedBudgetRate = unlimitedBudgetRate;
    }

    /**
     * Year text for the unlimited-budget mode, "1" by default.
     */
    public String getUnlimitedBudgetYear() {
        return unlimitedBudgetYear;
    }

    public void setUnlimitedBudgetYear(String unlimitedBudgetYear) {
        this.unlimitedBudgetYear = unlimitedBudgetYear;
    }

    /**
     * True by default. The only start-mode flag with a non-false default.
     */
    public boolean isCreateButton() {
        return createButton;
    }

    public void setCreateButton(boolean createButton) {
        this.createButton = createButton;
    }

    public boolean isImportButton() {
        return importButton;
    }

    /**
     * Setting this true leaves createButton as it was.
     */
    public void setImportButton(boolean importButton) {
        this.importButton = importButton;
    }

    public boolean isOpenButton() {
        return openButton;
    }

    public void setOpenButton(boolean openButton) {
        this.openButton = openButton;
    }

    /**
     * True by default. The asphalt criteria flags are separate and keep their own values.
     */
    public boolean isAsphaltCheck() {
        return asphaltCheck;
    }

    public void setAsphaltCheck(boolean asphaltCheck) {
        this.asphaltCheck = asphaltCheck;
    }

    public boolean isConcreteCheck() {
        return concreteCheck;
    }

    public void setConcreteCheck(boolean concreteCheck) {
        this.concreteCheck = concreteCheck;
    }

    /**
     * False by default. Setting it true does not clear unlimitedBudgetButton.
     */
    public boolean isLimitedBudgetButton() {
        return limitedBudgetButton;
    }

    public void setLimitedBudgetButton(boolean limitedBudgetButton) {
        this.limitedBudgetButton = limitedBudgetButton;
    }

    /**
     * Returns true until a setter or setValue changes it. The field is declared below its
     * accessors.
     */
    public boolean isSelectByDistanceButton() {
        return selectByDistanceButton;
    }

    public void setSelectByDistanceButton(boolean selectByDistanceButton) {
        this.selectByDistanceButton = selectByDistanceButton;
    }

    /**
     * Distance text, "1" by default, returned exactly as stored.
     */
    public String getSelectByDistanceField() {
        return selectByDistanceField;
    }

    public void setSelectByDistanceField(String selectByDistanceField) {
        this.selectByDistanceField = selectByDistanceField;
    }
    /**
     * This field is declared after the methods, but all field initializers run before the object
     * is handed out, so this default of true is in place as soon as the object exists.
     */
    private boolean selectByDistanceButton = true;

    /**
     * The counterpart of isSelectByDistanceButton. Both flags can be true at once, since neither
     * setter touches the other.
     */
    public boolean isSelectByIRIButton() {
        return selectByIRIButton;
    }

    public void setSelectByIRIButton(boolean selectByIRIButton) {
        this.selectByIRIButton = selectByIRIButton;
    }
    /**
     * Defaults to false.
     */
    private boolean selectByIRIButton = false;

    /**
     * True by default and changed only through its own setter or setValue.
     */
    public boolean isUnlimitedBudgetButton() {
        return unlimitedBudgetButton;
    }

    public void setUnlimitedBudgetButton(boolean unlimitedBudgetButton) {
        this.unlimitedBudgetButton = unlimitedBudgetButton;
    }

    /**
     * The comparison texts for the asphalt AADT criterion start as "<" in both slots.
     */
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

    /**
     * Off by default. Its two number texts and comparison texts keep their values whether it is on
     * or off.
     */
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

    /**
     * The asphalt age comparison texts follow the same pattern as the AADT ones.
     */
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

    /**
     * The asphalt IRI comparison texts likewise start as "<".
     */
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

    /**
     * False by default. Setting it does not clear districtButton, which starts true.
     */
    public boolean isCentralButton() {
        return centralButton;
    }

    public void setCentralButton(boolean centralButton) {
        this.centralButton = centralButton;
    }

    /**
     * The concrete accessors from here on mirror the asphalt ones field for field.
     */
    public String getConcreteAgeField2() {
        return concreteAgeField2;
    }

    public void setConcreteAgeField2(String concreteAgeField2) {
        this.concreteAgeField2 = concreteAgeField2;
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

    /**
     * True by default, the only scope flag that is.
     */
    public boolean isDistrictButton() {
        return districtButton;
    }

    public void setDistrictButton(boolean districtButton) {
        this.districtButton = districtButton;
    }

    /**
     * Returns the stored District reference, which may be null until set.
     */
    public District getDistrict() {
        return district;
    }

    public void setDistrict(District district) {
        this.district = district;
    }

    public Division getDivision() {
        return division;
    }

    /**
     * Stores the Division without touching divisionButton or district.
     */
    public void setDivision(Division division) {
        this.division = division;
    }

    public boolean isDivisionButton() {
        return divisionButton;
    }

    public void setDivisionButton(boolean divisionButton) {
        this.divisionButton = divisionButton;
    }

    /**
     * False by default. Setting it true leaves the other two budget-mode flags as they are.
     */
    public boolean isLimitedIRIButton() {
        return limitedIRIButton;
    }

    public void setLimitedIRIButton(boolean limitedIRIButton) {
        this.limitedIRIButton = limitedIRIButton;
    }
}
