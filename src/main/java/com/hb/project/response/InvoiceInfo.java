/*
 * Holds six text details of a company invoice: name, address, registration number, bank name, bank
 * account and phone. It only stores and returns them; nothing is checked, trimmed or combined.
 */
package com.hb.project.response;

/**
 * A VAT invoice's details (the trade's invoice_vat_main), parsed again from its printed form.
 */
public class InvoiceInfo {

    private String company_name;
    private String company_address;
    /**
     * The registration number and bank account are text, so leading zeros and long digit runs
     * survive unchanged.
     */
    private String registration_number;
    private String bankname;
    private String bankaccount;
    /**
     * Each field stays null until it is set or filled from a matching key.
     */
    private String company_phone;

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getCompany_address() {
        return company_address;
    }

    public void setCompany_address(String company_address) {
        this.company_address = company_address;
    }

    public String getRegistration_number() {
        return registration_number;
    }

    public void setRegistration_number(String registration_number) {
        this.registration_number = registration_number;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getBankaccount() {
        return bankaccount;
    }

    public void setBankaccount(String bankaccount) {
        this.bankaccount = bankaccount;
    }

    public String getCompany_phone() {
        return company_phone;
    }

    public void setCompany_phone(String company_phone) {
        this.company_phone = company_phone;
    }
}
