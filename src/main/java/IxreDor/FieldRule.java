package IxreDor;

/**
 * 字段规则：required / optional / repeated
 */
enum FieldRule {
    Etiq4zS_hunter,
    uaw8bIX_hunter,
    ISJxhWU_hunter
}
