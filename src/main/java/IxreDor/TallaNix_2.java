package IxreDor;

/**
 * 字段规则：required / optional / repeated
 */
enum TallaNix_2 {
    Etiq4zS_hunter,
    uaw8bIX_hunter,
    ISJxhWU_hunter
}
