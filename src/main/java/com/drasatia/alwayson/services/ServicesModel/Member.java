/*
 * Holds one member's health readings, coaching data, device flags and account identifiers as plain
 * mutable fields, each with a getter and a setter. No method validates, converts or derives
 * anything. Arrays and objects are stored and returned by reference, so whoever fills the object
 * shares those instances with every reader.
 */
package com.drasatia.alwayson.services.ServicesModel;

import com.drasatia.alwayson.coaching.Goal;

public class Member {

  private boolean has_device_connected;
  private int weight;
  private BloodPressure blood_pressure;
  private Cholesterol cholesterol;
  /**
   * Stored on its own and never recomputed, so calling setWeight leaves this value as it was until
   * setBmi is called too.
   */
  private double bmi;
  /**
   * Stays null until setIssues is called, and readers should expect that.
   */
  private Issue[] issues;
  private Coach coach;
  /**
   * Defaults to 0 until set, so an unset balance and a real zero look the same.
   */
  private int life_points;
  /**
   * Kept apart from has_device_connected, and no code here keeps the two flags consistent with
   * each other.
   */
  private boolean is_device_enabled;
  private Goal[] goals;
  private int device_tos_user_agreement_id;
  /**
   * Held and returned exactly as given, with no expiry or refresh handling in this class.
   */
  private String belnovel_access_token;
  private String belnovel_user_id;
  private boolean show_my_coaching;
  private boolean has_accepted_device_terms_of_service;
  private boolean required_goal;
  private boolean show_coaching_summary;
  private boolean show_messaging;

  public BloodPressure getBlood_pressure() {
    return blood_pressure;
  }

  public double getBmi() {
    return bmi;
  }

  public Cholesterol getCholesterol() {
    return cholesterol;
  }

  public Coach getCoach() {
    return coach;
  }

  public int getDevice_tos_user_agreement_id() {
    return device_tos_user_agreement_id;
  }

  /**
   * Returns the stored array itself rather than a copy, so editing its elements changes this
   * member's goals for every holder of the reference.
   */
  public Goal[] getGoals() {
    return goals;
  }

  public Issue[] getIssues() {
    return issues;
  }

  public int getLife_points() {
    return life_points;
  }

  public String getBelnovel_access_token() {
    return belnovel_access_token;
  }

  public String getBelnovel_user_id() {
    return belnovel_user_id;
  }

  public int getWeight() {
    return weight;
  }

  public boolean isHas_accepted_device_terms_of_service() {
    return has_accepted_device_terms_of_service;
  }

  public boolean isHas_device_connected() {
    return has_device_connected;
  }

  public boolean isRequired_goal() {
    return required_goal;
  }

  public boolean isShow_coaching_summary() {
    return show_coaching_summary;
  }

  public boolean isShow_messaging() {
    return show_messaging;
  }

  public boolean isShow_my_coaching() {
    return show_my_coaching;
  }

  /**
   * This reads the field is_device_enabled, and its writer is setIs_device_enabled rather than a
   * name matching this getter.
   */
  public boolean is_device_enabled() {
    return is_device_enabled;
  }

  public void setBlood_pressure(BloodPressure blood_pressure) {
    this.blood_pressure = blood_pressure;
  }

  public void setBmi(double bmi) {
    this.bmi = bmi;
  }

  public void setCholesterol(Cholesterol cholesterol) {
    this.cholesterol = cholesterol;
  }

  public void setCoach(Coach coach) {
    this.coach = coach;
  }

  public void setDevice_tos_user_agreement_id(int device_tos_user_agreement_id) {
    this.device_tos_user_agreement_id = device_tos_user_agreement_id;
  }

  public void setGoals(Goal[] goals) {
    this.goals = goals;
  }

  public void setHas_accepted_device_terms_of_service(boolean has_accepted_device_terms_of_service) {
    this.has_accepted_device_terms_of_service = has_accepted_device_terms_of_service;
  }

  public void setHas_device_connected(boolean has_device_connected) {
    this.has_device_connected = has_device_connected;
  }

  public void setIs_device_enabled(boolean is_device_enabled) {
    this.is_device_enabled = is_device_enabled;
  }

  public void setIssues(Issue[] issues) {
    this.issues = issues;
  }

  public void setLife_points(int life_points) {
    this.life_points = life_points;
  }

  public void setRequired_goal(boolean required_goal) {
    this.required_goal = required_goal;
  }

  public void setShow_coaching_summary(boolean show_coaching_summary) {
    this.show_coaching_summary = show_coaching_summary;
  }

  public void setShow_messaging(boolean show_messaging) {
    this.show_messaging = show_messaging;
  }

  public void setShow_my_coaching(boolean show_my_coaching) {
    this.show_my_coaching = show_my_coaching;
  }

  public void setBelnovel_access_token(String belnovel_access_token) {
    this.belnovel_access_token = belnovel_access_token;
  }

  public void setBelnovel_user_id(String belnovel_user_id) {
    this.belnovel_user_id = belnovel_user_id;
  }

  public void setWeight(int weight) {
    this.weight = weight;
  }
}
